/*
 * Binds one video-thread list row: it copies a ForumBoardThread's title, author, first video and
 * attached market app into the row's views, and swaps the volume icon from an ObservableBoolean.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then recomputes just
 * the values whose masks overlap them. Four observables are watched through updateRegistration
 * slots 0 to 3, and onFieldChange maps each slot back to its own bit.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.sdk.data.AwUserInfo;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

import lib.apk.download.adapter.ApkChannelReader;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed to their slot in the bindings array;
     * with the tagged views in slots 0 to 15, these fill 16 to 18 of the 19 slots given to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover, 16);
        sViewsWithIds.put(R.id.exoPlayerView, 17);
        sViewsWithIds.put(R.id.restSecondsLayout, 18);
    }
    /**
     * The root frame and the text view in slot 14 are kept here; slot 14 receives the first
     * video's rest seconds in executeBindings.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView14;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-entry array, so every slot index
        // used below must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registration ids 0 to 3 used in
        // executeBindings and routed in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[10]
            , (com.normevo.box.widget.DownloadProgressView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // The views are cleared of the tags mapBindings located them by once each one is held in a
        // field.
        this.appDesc.setTag(null);
        this.appIcon.setTag(null);
        this.appInfo.setTag(null);
        this.appName.setTag(null);
        this.appSize.setTag(null);
        this.appTag.setTag(null);
        this.avatar.setTag(null);
        this.btAndroid.setTag(null);
        this.desc.setTag(null);
        this.exoVolume.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.nickname.setTag(null);
        this.threadInfo.setTag(null);
        this.title.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing loses nothing, because 0x40 is part of every mask tested in
        // executeBindings and so forces every value to be recomputed.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or observable change has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Entry point for callers that only know a variable id: 12, 21 and 19 go to the three
        // typed setters, and any other id returns false so the caller sees the variable is not
        // part of this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setVolumeSwitcher((androidx.databinding.ObservableBoolean) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.content.ForumBoardThread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The listener itself is not observed; only bit 0x10 is raised, which re-applies it to six
        // views in the 0x50 block.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVolumeSwitcher(@Nullable androidx.databinding.ObservableBoolean VolumeSwitcher) {
        // Slot 2 routes later changes of this ObservableBoolean to onChangeVolumeSwitcher, and
        // passing a different switcher replaces the earlier registration.
        updateRegistration(2, VolumeSwitcher);
        this.mVolumeSwitcher = VolumeSwitcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.ForumBoardThread ViewModel) {
        // A plain field: bit 0x20 recomputes every thread-derived value but not the volume
        // drawable or the listeners, and the nested observables reached through the thread are
        // re-registered during that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the ApkExtendInfo object, 1 the
        // first video's rest seconds, 2 the volume switcher, 3 the field holding the
        // ApkExtendInfo. Returning true makes the base class schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
            case 1 :
                return onChangeViewModelVideoList0RestSeconds((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVolumeSwitcher((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAppAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAppAndroidExtendInfoGet, int fieldId) {
        // Only fieldId 0 raises bit 0x1; a notification for any other property id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoList0RestSeconds(androidx.databinding.ObservableInt ViewModelVideoList0RestSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeSwitcher(androidx.databinding.ObservableBoolean VolumeSwitcher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAppAndroidExtendInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        ObservableBoolean volumeSwitcher = mVolumeSwitcher;
        ForumBoardThread viewModel = mViewModel;
        boolean viewModelAppAndroidUrlNotNull = false;
        Drawable exoVolumeDrawable;
        // Runs when the switcher was replaced or changed, or on a full rebind; a null switcher
        // counts as off.
        if ((dirtyFlags & 0x44L) != 0) {
            boolean volumeSwitcherGet;
            if (volumeSwitcher != null) {
                volumeSwitcherGet = volumeSwitcher.get();
            } else {
                volumeSwitcherGet = false;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= volumeSwitcherGet ? 0x1000L : 0x800L;
            }
            // Example: switcher true picks ic_volume_seleced, while false or null picks
            // ic_volume_off; the drawable is applied in the 0x44 block near the end.
            exoVolumeDrawable = getDrawableFromResource(this.exoVolume,
                    volumeSwitcherGet ? R.drawable.ic_volume_seleced : R.drawable.ic_volume_off);
        } else {
            exoVolumeDrawable = null;
        }
        AwUserInfo viewModelUser;
        String viewModelTitle;
        String viewModelVideoList0Memo;
        MarketInfo viewModelApp;
        boolean viewModelAppNull;
        boolean viewModelAppNotNull;
        boolean viewModelAppHasTags;
        String viewModelUserAvatar;
        boolean viewModelTitleNotEmpty;
        boolean viewModelVideoList0MemoNotEmpty;
        WebInfo viewModelAppWeb;
        int viewModelVideoList0RestSecondsGet;
        ApkExtendInfo viewModelAppAndroidExtendInfoGet;
        String viewModelAppMemo;
        String viewModelAppTitle;
        String viewModelAppIcon;
        // 0x6b gathers every bit that feeds a thread-derived value (0x1, 0x2, 0x8, 0x20, 0x40);
        // when none is set, the else branch fills neutral values that no later block writes, since
        // those blocks test the same bits.
        if ((dirtyFlags & 0x6bL) != 0) {
            // Title and avatar depend only on the thread, so they are recomputed only for a new
            // thread or a full rebind; a null thread or user leaves them null, and a null or empty
            // title hides the title view.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelUser = null;
                    viewModelTitle = null;
                }
                if (viewModelUser != null) {
                    viewModelUserAvatar = viewModelUser.getAvatar();
                } else {
                    viewModelUserAvatar = null;
                }
                viewModelTitleNotEmpty = !TextUtils.isEmpty(viewModelTitle);
            } else {
                viewModelUser = null;
                viewModelTitle = null;
                viewModelUserAvatar = null;
                viewModelTitleNotEmpty = false;
            }
            // Bit 0x2 is added to the mask so that a rest-seconds tick alone reaches here without
            // reloading the title, user or app.
            if ((dirtyFlags & 0x62L) != 0) {
                List<VideoInfo> viewModelVideoList;
                if (viewModel != null) {
                    viewModelVideoList = viewModel.getVideoList();
                } else {
                    viewModelVideoList = null;
                }
                VideoInfo viewModelVideoList0;
                if (viewModelVideoList != null) {
                    // getFromList returns null for an empty list, so a thread with no videos gets
                    // no memo and 0 rest seconds.
                    viewModelVideoList0 = getFromList(viewModelVideoList, 0);
                } else {
                    viewModelVideoList0 = null;
                }
                // On a rest-seconds tick the memo stays null here, but it is not written either,
                // because desc is only set in the 0x60 block.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelVideoList0 != null) {
                        viewModelVideoList0Memo = viewModelVideoList0.getMemo();
                    } else {
                        viewModelVideoList0Memo = null;
                    }
                    viewModelVideoList0MemoNotEmpty = !TextUtils.isEmpty(viewModelVideoList0Memo);
                } else {
                    viewModelVideoList0Memo = null;
                    viewModelVideoList0MemoNotEmpty = false;
                }
                ObservableInt viewModelVideoList0RestSeconds;
                if (viewModelVideoList0 != null) {
                    viewModelVideoList0RestSeconds = viewModelVideoList0.getRestSeconds();
                } else {
                    viewModelVideoList0RestSeconds = null;
                }
                // Re-registering slot 1 on each pass moves the listener to the current first
                // video's counter; a null counter drops the previous registration.
                updateRegistration(1, viewModelVideoList0RestSeconds);
                if (viewModelVideoList0RestSeconds != null) {
                    viewModelVideoList0RestSecondsGet = viewModelVideoList0RestSeconds.get();
                } else {
                    viewModelVideoList0RestSecondsGet = 0;
                }
            } else {
                viewModelVideoList0RestSecondsGet = 0;
                viewModelVideoList0Memo = null;
                viewModelVideoList0MemoNotEmpty = false;
            }
            // Example: when the ApkExtendInfo changes in place only bit 0x1 is set, so this block
            // and the download-button block run while titles, avatar and texts stay untouched.
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModel != null) {
                    viewModelApp = viewModel.getApp();
                } else {
                    viewModelApp = null;
                }
                AndroidInfo viewModelAppAndroid;
                if (viewModelApp != null) {
                    viewModelAppWeb = viewModelApp.getWeb();
                    viewModelAppAndroid = viewModelApp.getAndroid();
                } else {
                    viewModelAppWeb = null;
                    viewModelAppAndroid = null;
                }
                // URL presence is worked out only when the 0x60 views will be written; it drives
                // the size view and the divider line.
                if ((dirtyFlags & 0x60L) != 0
                        && (viewModelAppAndroid != null ? viewModelAppAndroid.getUrl() : null) != null) {
                    viewModelAppAndroidUrlNotNull = true;
                } else {
                    viewModelAppAndroidUrlNotNull = false;
                }
                ObservableField<ApkExtendInfo> viewModelAppAndroidExtendInfo;
                if (viewModelAppAndroid != null) {
                    viewModelAppAndroidExtendInfo = viewModelAppAndroid.getExtendInfo();
                } else {
                    viewModelAppAndroidExtendInfo = null;
                }
                // Slot 3 watches the field holding the extend info and slot 0 the value inside it,
                // so both replacing the value and changing it in place lead back to the download
                // button.
                updateRegistration(3, viewModelAppAndroidExtendInfo);
                if (viewModelAppAndroidExtendInfo != null) {
                    viewModelAppAndroidExtendInfoGet = viewModelAppAndroidExtendInfo.get();
                } else {
                    viewModelAppAndroidExtendInfoGet = null;
                }
                updateRegistration(0, viewModelAppAndroidExtendInfoGet);
                if ((dirtyFlags & 0x60L) != 0) {
                    viewModelAppNull = viewModelApp == null;
                    viewModelAppNotNull = viewModelApp != null;
                    List<MarketTag> viewModelAppTag;
                    if (viewModelApp != null) {
                        viewModelAppTag = viewModelApp.getTag();
                        viewModelAppMemo = viewModelApp.getMemo();
                        viewModelAppTitle = viewModelApp.getTitle();
                        viewModelAppIcon = viewModelApp.getIcon();
                    } else {
                        viewModelAppTag = null;
                        viewModelAppMemo = null;
                        viewModelAppTitle = null;
                        viewModelAppIcon = null;
                    }
                    // A null tag list counts as size 0; bit 0x400 or 0x200 then records whether
                    // tags exist, and 0x200 is the bit that enables the category lookup below.
                    viewModelAppHasTags = (viewModelAppTag != null ? viewModelAppTag.size() : 0) != 0;
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModelAppHasTags) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                    viewModelAppNull = false;
                    viewModelAppNotNull = false;
                    viewModelAppHasTags = false;
                    viewModelAppTitle = null;
                    viewModelAppMemo = null;
                    viewModelAppIcon = null;
                }
            } else {
                viewModelApp = null;
                viewModelAppIcon = null;
                viewModelAppNull = false;
                viewModelAppNotNull = false;
                viewModelAppAndroidExtendInfoGet = null;
                viewModelAppHasTags = false;
                viewModelAppWeb = null;
                viewModelAppTitle = null;
                viewModelAppMemo = null;
            }
        } else {
            viewModelAppTitle = null;
            viewModelApp = null;
            viewModelAppMemo = null;
            viewModelVideoList0Memo = null;
            viewModelUser = null;
            viewModelTitle = null;
            viewModelAppIcon = null;
            viewModelAppNull = false;
            viewModelAppNotNull = false;
            viewModelVideoList0RestSecondsGet = 0;
            viewModelAppAndroidExtendInfoGet = null;
            viewModelAppHasTags = false;
            viewModelUserAvatar = null;
            viewModelTitleNotEmpty = false;
            viewModelVideoList0MemoNotEmpty = false;
            viewModelAppWeb = null;
        }
        // categories are only read when the app has no tags
        boolean viewModelAppHasTagsOrCategory;
        // Bit 0x200 is set only by the tag check above, never by a setter or observable callback,
        // so categories are read only on a pass that just loaded an app without tags; a null list
        // counts as empty.
        if ((dirtyFlags & 0x200L) != 0) {
            List<CategoryInfo> viewModelAppCategory;
            if (viewModelApp != null) {
                viewModelAppCategory = viewModelApp.getCategory();
            } else {
                viewModelAppCategory = null;
            }
            viewModelAppHasTagsOrCategory = (viewModelAppCategory != null ? viewModelAppCategory.size() : 0) != 0;
        } else {
            viewModelAppHasTagsOrCategory = false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Tags alone settle the result as true, whatever the categories held.
            if (viewModelAppHasTags) {
                viewModelAppHasTagsOrCategory = true;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= viewModelAppHasTagsOrCategory ? 0x100L : 0x80L;
            }
        } else {
            viewModelAppHasTagsOrCategory = false;
        }
        // Example: an app with 0 tags, 2 categories and an Android URL gives true; without the
        // URL, or with neither tags nor categories, it gives false.
        boolean lineVisible = (dirtyFlags & 0x60L) != 0
                ? (viewModelAppHasTagsOrCategory ? viewModelAppAndroidUrlNotNull : false) : false;
        // appInfo gets viewModelAppNotNull and threadInfo gets viewModelAppNull, so the two views
        // always receive opposite values on a full pass.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.appDesc, viewModelAppMemo);
            MainBindingAdapterKt.setSrcToImage(this.appIcon, viewModelAppIcon);
            MainBindingAdapterKt.setShow(this.appInfo, viewModelAppNotNull);
            TextViewBindingAdapter.setText(this.appName, viewModelAppTitle);
            MainBindingAdapterKt.setAppSize(this.appSize, viewModelApp);
            MainBindingAdapterKt.setShow(this.appSize, viewModelAppAndroidUrlNotNull);
            MainBindingAdapterKt.setAppTags(this.appTag, viewModelApp, false, false);
            MainBindingAdapterKt.setSrcToImage(this.avatar, viewModelUserAvatar);
            TextViewBindingAdapter.setText(this.desc, viewModelVideoList0Memo);
            MainBindingAdapterKt.setShow(this.desc, viewModelVideoList0MemoNotEmpty);
            MainBindingAdapterKt.setShow(this.line, lineVisible);
            MainBindingAdapterKt.setNickname(this.nickname, viewModelUser);
            MainBindingAdapterKt.setShow(this.threadInfo, viewModelAppNull);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            MainBindingAdapterKt.setShow(this.title, viewModelTitleNotEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // One listener instance is shared by six views, so its handler receives clicks from
            // each of them.
            this.appIcon.setOnClickListener(onClickListener);
            this.appInfo.setOnClickListener(onClickListener);
            this.avatar.setOnClickListener(onClickListener);
            this.btAndroid.setOnClickListener(onClickListener);
            this.exoVolume.setOnClickListener(onClickListener);
            this.threadInfo.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Runs for a new thread, a replaced extend-info field or an in-place extend-info
            // change; with no app both the info and the web value passed are null.
            ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelAppAndroidExtendInfoGet, viewModelAppWeb);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.exoVolume, exoVolumeDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The count is passed boxed; a missing video or counter passes 0.
            MainBindingAdapterKt.setVideoRestSeconds(this.mboundView14, Integer.valueOf(viewModelVideoList0RestSecondsGet));
        }
    }

    // dirty flag: bit 0 extendInfo value, 1 restSeconds, 2 volumeSwitcher, 3 extendInfo field,
    // 4 onClickListener, 5 viewModel, 6 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
