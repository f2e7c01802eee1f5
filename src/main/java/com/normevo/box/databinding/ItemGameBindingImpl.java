/*
 * Binds one MarketInfo game entry to the item_game row views and tracks what must be redrawn in
 * the bit field mDirtyFlags. Setters, invalidateAll and change callbacks from observed objects
 * each set a bit and ask for a rebind. executeBindings later takes and clears the bits under the
 * object lock, reads the view model, and updates only the groups of views whose mask matches. The
 * download button also watches the view model's android.extendInfo ObservableField and the
 * ApkExtendInfo it holds, so a change in either rebinds that button without touching the other
 * views.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.WebInfo;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

import lib.apk.download.adapter.ApkChannelReader;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier has no bound expression, so it is listed here to get slot 12 in the array
        // filled by mapBindings; views with binding tags take slots 0 to 11.
        sViewsWithIds.put(R.id.secondLineBarrier, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView badgeLeft;
    @NonNull
    public final android.widget.ImageView badgeRight;

    public ItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12, matching the highest index read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed-object slots, used by the updateRegistration
        // calls with ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.DownloadProgressView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other use.
        this.btAndroid.setTag(null);
        this.category.setTag(null);
        this.icon.setTag(null);
        this.index.setTag(null);
        this.line.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeLeft = (android.widget.ImageView) bindings[3];
        this.badgeLeft.setTag(null);
        this.badgeRight = (android.widget.ImageView) bindings[5];
        this.badgeRight.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tagLayout.setTag(null);
        setRootTag(root);
        // Forces the first full bind; this replaces the all-ones initial value of mDirtyFlags with
        // the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings (0x18, 0x14 and 0x1b),
                // so all views are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones from observed-field changes, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to the typed setters; unknown ids return false, and a value of
        // the wrong type for a known id throws ClassCastException.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new listener re-attaches it to btAndroid without
            // rebinding the other views.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that variable 12 changed before executeBindings is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x18 and 0x1b, so a new view model refreshes every
            // data-driven view and re-registers the observed fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidExtendInfo(((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object), fieldId);
            case 1 :
                return onChangeViewModelAndroidExtendInfoGet(((com.peldevia.apk.ApkExtendInfo) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelAndroidExtendInfo, int fieldId) {
        // fieldId 0 means the whole object changed; notifications for other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x1b, so just the download button and the
                    // re-registration path run again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelAndroidExtendInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 also lies only in mask 0x1b, so an ApkExtendInfo update rebinds just
                    // the download button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String strGetIcon = null;
        List<MarketTag> viewModelGetTag = null;
        Integer viewModelGetRank = null;
        List<CategoryInfo> viewModelGetCategory = null;
        String viewModelGetType = null;
        View.OnClickListener onClickListener = mOnClickListener;
        boolean viewModelTagIsNull = false;
        boolean viewModelTypeEqualsSdk = false;
        ApkExtendInfo viewModelAndroidExtendInfoGet = null;
        boolean rankGtZero = false;
        int viewModelTagSize = 0;
        int viewModelRankSafeUnboxInt = 0;
        int viewModelCategorySize = 0;
        String strGetMemo = null;
        MarketInfo ViewModel = mViewModel;
        String javaLangStringValueOf = null;
        ObservableField<ApkExtendInfo> viewModelAndroidExtendInfo = null;
        WebInfo viewModelGetWeb = null;
        String viewModelGetTitle = null;
        AndroidInfo viewModelGetAndroid = null;
        boolean viewModelTagSizeGtZero = false;
        boolean viewModelCategorySizeNotZero = false;
        boolean viewModelAndroidUrlNotNull = false;
        int nameMaxLength = 0;

        // 0x1b covers the view model, invalidate and both observed-field bits; it guards the reads
        // that feed the download button.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Scalar fields are read only when the view model itself changed or all views were
                // invalidated.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.tag
                            viewModelGetTag = ViewModel.getTag();
                            // read ViewModel.category
                            viewModelGetCategory = ViewModel.getCategory();
                            // read ViewModel.title
                            viewModelGetTitle = ViewModel.getTitle();
                            // read ViewModel.rank
                            viewModelGetRank = ViewModel.getRank();
                            // read ViewModel.memo
                            strGetMemo = ViewModel.getMemo();
                            // read ViewModel.icon
                            strGetIcon = ViewModel.getIcon();
                            // read ViewModel.type
                            viewModelGetType = ViewModel.getType();
                        }

                        if (viewModelGetTag != null) {
                            viewModelTagSize = viewModelGetTag.size();
                        }
                        viewModelTagIsNull = viewModelGetTag == null;
                        // safeUnbox turns a null rank into 0, so a missing rank hides the index
                        // view but still produces the text "0".
                        viewModelRankSafeUnboxInt = ViewDataBinding.safeUnbox(viewModelGetRank);
                        // Bits 0x20 through 0x400 record branch outcomes in the local copy only
                        // and are never written back to mDirtyFlags; memoVisible later reads 0x200
                        // to tell an empty tag list from a null one.
                        if (viewModelTagIsNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                        if (viewModelGetCategory != null) {
                            viewModelCategorySize = viewModelGetCategory.size();
                        }
                        if (viewModelGetType != null) {
                            viewModelTypeEqualsSdk = viewModelGetType.equals("sdk");
                        }
                        // Only the literal type "sdk" sets this; a null type stays false, which
                        // gives the 15-character limit and hidden badges.
                        if (viewModelTypeEqualsSdk) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        // For example, tags [a, b] and rank 3 give a tag count of 2, so the tag
                        // row shows, and rankGtZero is true with index text "3".
                        viewModelTagSizeGtZero = viewModelTagSize > 0;
                        rankGtZero = viewModelRankSafeUnboxInt > 0;
                        javaLangStringValueOf = String.valueOf(viewModelRankSafeUnboxInt);
                        // An empty or a null category list both yield size 0, which later hides
                        // the separator line.
                        viewModelCategorySizeNotZero = viewModelCategorySize != 0;
                        // sdk entries get a shorter title
                        nameMaxLength = viewModelTypeEqualsSdk ? 10 : 15;
                        if (viewModelCategorySizeNotZero) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }

                // web and android are read under the wider 0x1b mask because the download button
                // needs them even when only an observed field changed.
                if (ViewModel != null) {
                    // read ViewModel.web
                    viewModelGetWeb = ViewModel.getWeb();
                    // read ViewModel.android
                    viewModelGetAndroid = ViewModel.getAndroid();
                }

                if (viewModelGetAndroid != null) {
                    // read ViewModel.android.extendInfo
                    viewModelAndroidExtendInfo = viewModelGetAndroid.getExtendInfo();
                }

                // Registers slot 0 on the current ObservableField so its changes reach
                // onFieldChange; passing null drops any earlier registration.
                updateRegistration(0, viewModelAndroidExtendInfo);

                if (viewModelAndroidExtendInfo != null) {
                    // read ViewModel.android.extendInfo.get()
                    viewModelAndroidExtendInfoGet = viewModelAndroidExtendInfo.get();
                }

                // Slot 1 follows the value held by the field, so replacing the held ApkExtendInfo
                // moves the listener to the new object.
                updateRegistration(1, viewModelAndroidExtendInfoGet);

                // The url is checked only on a full or view-model bind; it controls both the size
                // text and, together with categories, the separator.
                if ((dirtyFlags & 0x18L) != 0) {
                    // read ViewModel.android.url != null
                    viewModelAndroidUrlNotNull = (viewModelGetAndroid != null ? viewModelGetAndroid.getUrl() : null) != null;
                }
        }

        boolean lineVisible = false;
        boolean memoVisible = false;
        if ((dirtyFlags & 0x18L) != 0) {
                // The line shows only when categories are non-empty and an android url exists; the
                // memo shows when tags are null or, via bit 0x200, an empty list, so tags [] give
                // a visible memo and a hidden tag row.
                lineVisible = viewModelCategorySizeNotZero ? viewModelAndroidUrlNotNull : false;
                // memo is shown when there are no tags
                memoVisible = viewModelTagIsNull ? true : ((dirtyFlags & 0x200L) != 0 && viewModelTagSize == 0);
        }
        // Mask 0x14 means a listener change or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btAndroid.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Receives the latest ApkExtendInfo, possibly null, together with the web info.
            ApkChannelReader.bindDownloadButton(btAndroid, viewModelAndroidExtendInfoGet, viewModelGetWeb);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The remaining adapters run only for view-model or full rebinds and receive the
            // values computed above.
            MainBindingAdapterKt.setAppTags(this.category, ViewModel, false, true);
            MainBindingAdapterKt.setSrcToImage(this.icon, strGetIcon);
            MainBindingAdapterKt.setShow(index, rankGtZero);
            TextViewBindingAdapter.setText(this.index, javaLangStringValueOf);
            MainBindingAdapterKt.setRankTextColor(index, viewModelGetRank);
            MainBindingAdapterKt.setShow(line, lineVisible);
            MainBindingAdapterKt.setShow(badgeLeft, viewModelTypeEqualsSdk);
            MainBindingAdapterKt.setShow(badgeRight, viewModelTypeEqualsSdk);
            TextViewBindingAdapter.setText(this.memo, strGetMemo);
            MainBindingAdapterKt.setShow(this.memo, memoVisible);
            // The limit is 10 for type "sdk" and 15 otherwise.
            TextViewBindingAdapter.setMaxLength(this.name, nameMaxLength);
            TextViewBindingAdapter.setText(this.name, viewModelGetTitle);
            MainBindingAdapterKt.setAppSize(this.size, ViewModel);
            MainBindingAdapterKt.setShow(this.size, viewModelAndroidUrlNotNull);
            MainBindingAdapterKt.addAppTags(tagLayout, viewModelGetTag);
            MainBindingAdapterKt.setShow(tagLayout, viewModelTagSizeGtZero);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
