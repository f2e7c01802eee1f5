/*
 * Binds one forum thread to a card: avatar, nickname, time, title, first line of text, tags, an
 * app download button, and either a video block or a nine-grid of images. The thread, a volume
 * switcher shared from outside and a click listener come in through setters, and each setter marks
 * its own dirty bit and asks for a rebind. onFieldChange marks bits for four observed values: the
 * app's extend-info holder, that holder's value, the first video's remaining seconds and the
 * volume switcher. executeBindings takes the pending bits, works out the intermediate flags, and
 * writes only the views those bits concern. The thread object is not observed as a whole, so a
 * change to its plain fields shows only after setViewModel or invalidateAll.
 */
package com.normevo.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.data.bean.forum.ForumTag;
import com.normevo.box.widget.DownloadProgressView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hr.ninegridimagelayout.NineGridImageLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

import lib.apk.download.adapter.ApkChannelReader;

/**
 * A thread of a board's thread list; the same layout and bindings as item_search_result_thread,
 * with the thread itself as the view model. Each observed input sets a bit in mDirtyFlags. executeBindings then rebinds only the views whose
 * masks hit those bits, and bit 64 reaches every mask.
 */
public class ItemForumThreadBindingImpl extends ItemForumThreadBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id rather than by binding tag to their slot in the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView13;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView4;
    /**
     * Shown only when the thread has images and its video list is null or empty; see the media
     * steps in executeBindings.
     */
    @NonNull
    public final NineGridImageLayout mboundView10;
    @NonNull
    public final QMUIRoundFrameLayout mboundView0;
    // Bits 0-3: observed fields, 4: onClickListener, 5: viewModel, 6: invalidate all.
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The player view is the only view found by id; it lands in slot 18 and goes to the
        // superclass as a PlayerView.
        sparseIntArray.put(R.id.exoPlayerView, 18);
    }

    /**
     * mapBindings walks the inflated tree into a 19-slot array, one slot per bound view, and the
     * array constructor casts each slot.
     */
    public ItemForumThreadBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 2. Only a whole-object change (fieldId 0) counts, and bit 4 makes
     * executeBindings read the holder again and observe its new value under local field 0.
     */
    private boolean onChangeViewModelEntityAppAndroidExtendInfo(ObservableField<ApkExtendInfo> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 0, the ApkExtendInfo held in the holder. Bit 1 falls in masks 101 and 103, so
     * the download button is bound again.
     */
    private boolean onChangeViewModelEntityAppAndroidExtendInfoGet(ApkExtendInfo apkExtendInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1. Bit 2 falls in masks 98 and 103, so only the first video's values and the
     * countdown label are rebound.
     */
    private boolean onChangeViewModelEntityVideoList0RestSeconds(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 3. Bit 8 falls in mask 72, which rebinds only the volume icon.
     */
    private boolean onChangeVolumeSwitcher(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that arrives during binding
            // sets new bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        ObservableBoolean volumeSwitcher = this.mVolumeSwitcher;
        ForumBoardThread viewModel = this.mViewModel;
        // 72 is bit 8 (switcher) plus bit 64 (invalidate all).
        long volumeDirty = dirtyFlags & 72;
        Drawable volumeDrawable;
        if (volumeDirty != 0) {
            // A null switcher counts as off, so the off icon is shown.
            boolean volumeOn = volumeSwitcher != null ? volumeSwitcher.get() : false;
            if (volumeDirty != 0) {
                // Records which branch was taken in the high bits, the same way the later derived
                // flags are recorded.
                dirtyFlags |= volumeOn ? 16777216L : 8388608L;
            }
            if (volumeOn) {
                volumeDrawable = ViewDataBinding.getDrawableFromResource(this.exoVolume, R.drawable.ic_volume_seleced);
            } else {
                volumeDrawable = ViewDataBinding.getDrawableFromResource(this.exoVolume, R.drawable.ic_volume_off);
            }
        } else {
            volumeDrawable = null;
        }
        MarketInfo app;
        List<String> textList;
        String titleText;
        boolean hasTags;
        boolean hasTextList;
        boolean hasImageList;
        String firstText;
        boolean videoListNull;
        boolean hasVideoList;
        String coverUri;
        boolean hasApp;
        List<ForumTag> tags;
        List<VideoInfo> videoList;
        int restSeconds;
        List<ImageInfo> imageList;
        boolean hasTitle;
        ApkExtendInfo extendInfoValue;
        VideoInfo firstVideo;
        WebInfo web;
        ForumBoardThread entity;
        // 103 covers bits 1, 2, 4, 32 and 64: any change that needs the thread's values. With none
        // of them set, every value keeps its null, false or zero default.
        if ((dirtyFlags & 103) != 0) {
            entity = viewModel;
            if ((dirtyFlags & 101) != 0) {
                app = entity != null ? entity.getApp() : null;
                // 96 is bits 32 and 64: only a new thread or a full invalidate recomputes hasApp.
                // A change to the extend info alone re-reads app but leaves hasApp false, and no
                // view using it is rebound then.
                long appDirty = dirtyFlags & 96;
                if (appDirty != 0) {
                    hasApp = app != null;
                    if (appDirty != 0) {
                        if (hasApp) {
                            dirtyFlags |= 1024;
                        } else {
                            dirtyFlags |= 512;
                        }
                    }
                } else {
                    hasApp = false;
                }
                AndroidInfo androidInfo = app != null ? app.getAndroid() : null;
                web = app != null ? app.getWeb() : null;
                ObservableField<ApkExtendInfo> extendInfo = androidInfo != null ? androidInfo.getExtendInfo() : null;
                // Re-registering on each pass moves the observer to the current holder; a null
                // holder drops the old observation.
                updateRegistration(2, extendInfo);
                extendInfoValue = extendInfo != null ? extendInfo.get() : null;
                // The held value is observed too, so a change inside it reaches the download
                // button even when the holder keeps the same object.
                updateRegistration(0, extendInfoValue);
            } else {
                extendInfoValue = null;
                app = null;
                hasApp = false;
                web = null;
            }
            long contentDirty = dirtyFlags & 96;
            if (contentDirty != 0) {
                if (entity != null) {
                    tags = entity.getTag();
                    textList = entity.getTextList();
                    titleText = entity.getTitle();
                    imageList = entity.getImageList();
                } else {
                    textList = null;
                    titleText = null;
                    tags = null;
                    imageList = null;
                }
                hasTags = tags != null;
                hasTextList = textList != null;
                // A null or empty title hides the title view.
                hasTitle = !TextUtils.isEmpty(titleText);
                hasImageList = imageList != null;
                if (contentDirty != 0) {
                    if (hasTags) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((dirtyFlags & 96) != 0) {
                    if (hasTextList) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((dirtyFlags & 96) != 0) {
                    if (hasImageList) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if (textList != null) {
                    // getFromList gives null for an out-of-range index, so an empty text list
                    // yields a null first line instead of throwing.
                    firstText = ViewDataBinding.getFromList(textList, 0);
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
                textList = null;
                titleText = null;
                tags = null;
                imageList = null;
                hasTags = false;
                hasTextList = false;
                hasTitle = false;
                hasImageList = false;
            }
            // 98 is bits 2, 32 and 64: the first video is read again when its remaining seconds
            // change or the thread changes.
            if ((dirtyFlags & 98) != 0) {
                videoList = entity != null ? entity.getVideoList() : null;
                long videoDirty = dirtyFlags & 96;
                if (videoDirty != 0) {
                    videoListNull = videoList == null;
                    hasVideoList = videoList != null;
                    if (videoDirty != 0) {
                        dirtyFlags |= videoListNull ? 4194304L : 2097152L;
                    }
                    // 33554528 is bit 33554432 plus 96; inside this block bit 32 or 64 is already
                    // set, so the branch is always taken.
                    if ((dirtyFlags & 33554528L) != 0) {
                        dirtyFlags |= hasVideoList ? 65536L : 32768L;
                    }
                } else {
                    videoListNull = false;
                    hasVideoList = false;
                }
                // For a thread with no videos, firstVideo is null, local field 1 is unregistered
                // and restSeconds falls back to 0.
                firstVideo = videoList != null ? ViewDataBinding.getFromList(videoList, 0) : null;
                ObservableInt restSecondsField;
                if (firstVideo != null) {
                    restSecondsField = firstVideo.getRestSeconds();
                } else {
                    restSecondsField = null;
                }
                updateRegistration(1, restSecondsField);
                restSeconds = restSecondsField != null ? restSecondsField.get() : 0;
                if ((dirtyFlags & 96) != 0) {
                    ImageInfo imageInfo = firstVideo != null ? firstVideo.getImage() : null;
                    if (imageInfo != null) {
                        coverUri = imageInfo.getUri();
                    } else {
                        coverUri = null;
                    }
                } else {
                    coverUri = null;
                }
            } else {
                coverUri = null;
                restSeconds = 0;
                videoListNull = false;
                hasVideoList = false;
                videoList = null;
                firstVideo = null;
            }
        } else {
            imageList = null;
            coverUri = null;
            hasTitle = false;
            firstVideo = null;
            firstText = null;
            tags = null;
            app = null;
            web = null;
            hasApp = false;
            textList = null;
            titleText = null;
            entity = null;
            videoList = null;
            restSeconds = 0;
            hasTags = false;
            hasTextList = false;
            extendInfoValue = null;
            hasImageList = false;
            videoListNull = false;
            hasVideoList = false;
        }
        // Bit 4096 is set only when tags is non-null; null and empty lists both give false.
        boolean tagsNotEmpty = (dirtyFlags & 4096) != 0 ? !(tags != null ? tags.isEmpty() : false) : false;
        boolean isSdk;
        // Bit 1024 means the thread has an app; only an app whose type is exactly "sdk" shows
        // mboundView2 and mboundView4.
        if ((dirtyFlags & 1024) != 0) {
            String type = app != null ? app.getType() : null;
            isSdk = "sdk".equals(type);
        } else {
            isSdk = false;
        }
        boolean imagesNotEmpty;
        boolean imageListEmpty;
        if ((dirtyFlags & 262144) != 0) {
            imageListEmpty = imageList != null ? imageList.isEmpty() : false;
            imagesNotEmpty = !imageListEmpty;
        } else {
            imageListEmpty = false;
            imagesNotEmpty = false;
        }
        boolean textsNotEmpty = (dirtyFlags & 1048576) != 0 ? !(textList != null ? textList.isEmpty() : false) : false;
        boolean videoListEmpty;
        boolean videosNotEmpty;
        // 2162688 is bits 2097152 (list not null) and 65536 (hasVideoList). The list is read again
        // from the thread; with a null thread the earlier value stays.
        if ((dirtyFlags & 2162688) != 0) {
            entity = viewModel;
            if (entity != null) {
                videoList = entity.getVideoList();
            }
            videoListEmpty = videoList != null ? videoList.isEmpty() : false;
            if ((dirtyFlags & 65536) != 0) {
                videosNotEmpty = !videoListEmpty;
            } else {
                videosNotEmpty = false;
            }
        } else {
            videoListEmpty = false;
            videosNotEmpty = false;
        }
        long visibilityDirty = dirtyFlags & 96;
        boolean showImages;
        if (visibilityDirty != 0) {
            // Each derived flag is forced to false when its list or app is null, because its bit
            // was never set in that case.
            if (!hasApp) {
                isSdk = false;
            }
            if (!hasTags) {
                tagsNotEmpty = false;
            }
            if (!hasVideoList) {
                videosNotEmpty = false;
            }
            showImages = hasImageList ? imagesNotEmpty : false;
            if (!hasTextList) {
                textsNotEmpty = false;
            }
            // A null video list counts as empty, so such a thread can still show its image grid.
            if (videoListNull) {
                videoListEmpty = true;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= showImages ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 96) != 0) {
                dirtyFlags |= videoListEmpty ? 16384L : 8192L;
            }
        } else {
            tagsNotEmpty = false;
            videosNotEmpty = false;
            textsNotEmpty = false;
            isSdk = false;
            videoListEmpty = false;
            showImages = false;
        }
        long mediaDirty = dirtyFlags & 96;
        boolean showMedia;
        if (mediaDirty != 0) {
            // The image grid is only used when there is no video.
            if (!videoListEmpty) {
                hasImageList = false;
            }
            // The media frame shows for images or for videos. Example: 2 videos and 3 images give
            // showImages true and videosNotEmpty true, so media is shown, the video layout is
            // shown and the grid stays hidden.
            showMedia = showImages ? true : videosNotEmpty;
            if (mediaDirty != 0) {
                if (hasImageList) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        } else {
            showMedia = false;
            hasImageList = false;
        }
        if ((dirtyFlags & 256) != 0) {
            // Bit 256 means the grid was not ruled out by videos; image emptiness is checked again
            // with the list in hand.
            imagesNotEmpty = !(imageList != null ? imageList.isEmpty() : imageListEmpty);
        }
        long bindDirty = dirtyFlags & 96;
        boolean showImageGrid;
        if (bindDirty != 0) {
            // Example: an empty video list with 3 images keeps hasImageList true and
            // imagesNotEmpty true, so the grid shows; with an empty image list it stays hidden.
            showImageGrid = !hasImageList ? false : imagesNotEmpty;
        } else {
            showImageGrid = false;
        }
        // Every view fed from the thread itself is written only on a new thread or a full
        // invalidate.
        if (bindDirty != 0) {
            MainBindingAdapterKt.setAvatarOrIcon(this.avatar, entity);
            MainBindingAdapterKt.setShow(this.btAndroid, hasApp);
            MainBindingAdapterKt.setSrcToImage(this.cover, coverUri);
            MainBindingAdapterKt.setVideoCover(this.coverBg, firstVideo);
            MainBindingAdapterKt.setNineGridImage(this.mboundView10, imageList);
            MainBindingAdapterKt.setShow(this.mboundView10, showImageGrid);
            MainBindingAdapterKt.setVideoSize(this.mboundView13, firstVideo, 0, 0, 20);
            MainBindingAdapterKt.setShow(this.mboundView2, isSdk);
            MainBindingAdapterKt.setShow(this.mboundView4, isSdk);
            MainBindingAdapterKt.setShow(this.media, showMedia);
            MainBindingAdapterKt.setNicknameOrApp(this.nickname, entity);
            MainBindingAdapterKt.setTags(this.tag, tags);
            MainBindingAdapterKt.setShow(this.tag, tagsNotEmpty);
            TextViewBindingAdapter.setText(this.text, firstText);
            MainBindingAdapterKt.setShow(this.text, textsNotEmpty);
            MainBindingAdapterKt.setRelativeTimeOrAppTag(this.time, entity);
            TextViewBindingAdapter.setText(this.title, titleText);
            MainBindingAdapterKt.setShow(this.title, hasTitle);
            MainBindingAdapterKt.setShow(this.videoLayout, videosNotEmpty);
        }
        // 80 is bits 16 and 64; the same listener goes to all four clickable views, which tell
        // clicks apart by view.
        if ((dirtyFlags & 80) != 0) {
            this.avatar.setOnClickListener(onClickListener);
            this.btAndroid.setOnClickListener(onClickListener);
            this.exoVolume.setOnClickListener(onClickListener);
            this.videoLayout.setOnClickListener(onClickListener);
        }
        // The download button depends on both the holder's value and the app's web info, so it is
        // rebound on bits 1, 4, 32 or 64.
        if ((dirtyFlags & 101) != 0) {
            ApkChannelReader.bindDownloadButton(this.btAndroid, extendInfoValue, web);
        }
        if ((dirtyFlags & 72) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.exoVolume, volumeDrawable);
        }
        if ((dirtyFlags & 98) != 0) {
            // The label is rebound on bit 2 alone, so a ticking countdown does not rewrite the
            // rest of the card.
            MainBindingAdapterKt.setVideoRestSeconds(this.mboundView15, Integer.valueOf(restSeconds));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, derived or input, counts as a pending binding.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 replaces all pending bits and hits every mask, so the next pass writes every
            // view.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the updateRegistration calls: value, remaining seconds, holder,
        // switcher. Any other id is not handled and returns false.
        if (localFieldId == 0) {
            return onChangeViewModelEntityAppAndroidExtendInfoGet((ApkExtendInfo) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelEntityVideoList0RestSeconds((ObservableInt) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelEntityAppAndroidExtendInfo((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeVolumeSwitcher((ObservableBoolean) object, fieldId);
    }

    @Override // com.normevo.box.databinding.ItemForumThreadBinding
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // A listener is not observable, so it is only stored and marked with bit 16, not
        // registered.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12, 21 and 19 are the variable ids this layout accepts; any other id returns false so
        // the caller knows it was not set.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (21 == variableId) {
            setVolumeSwitcher((ObservableBoolean) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setViewModel((ForumBoardThread) variable);
        }
        return true;
    }

    @Override // com.normevo.box.databinding.ItemForumThreadBinding
    public void setViewModel(@Nullable ForumBoardThread forumBoardThread) {
        // The thread is stored but not registered, which is why its plain fields need a new
        // setViewModel to refresh.
        this.mViewModel = forumBoardThread;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // com.normevo.box.databinding.ItemForumThreadBinding
    public void setVolumeSwitcher(@Nullable ObservableBoolean observableBoolean) {
        // Registering before storing moves the observer from the old switcher to the new one, so
        // later toggles mark bit 8 through local field 3.
        updateRegistration(3, observableBoolean);
        this.mVolumeSwitcher = observableBoolean;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public ItemForumThreadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3; the casts fix which slot of
        // the bindings array each superclass view comes from.
        super(dataBindingComponent, view, 4, (QMUIRadiusImageView) bindings[1], (DownloadProgressView) bindings[6], (ImageView) bindings[14], (ImageView) bindings[12], (PlayerView) bindings[18], (ImageView) bindings[16], (FrameLayout) bindings[9], (TextView) bindings[3], (QMUIFloatLayout) bindings[17], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (FrameLayout) bindings[11]);
        this.mDirtyFlags = -1L;
        // Clears the tag each view carried for mapBindings to find it.
        this.avatar.setTag(null);
        this.btAndroid.setTag(null);
        this.cover.setTag(null);
        this.coverBg.setTag(null);
        this.exoVolume.setTag(null);
        this.mboundView10 = (NineGridImageLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView0 = (QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.media.setTag(null);
        this.nickname.setTag(null);
        this.tag.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.videoLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial all-ones bits with bit 64 and requests the first rebind, so no view
        // is left unbound.
        invalidateAll();
    }
}
