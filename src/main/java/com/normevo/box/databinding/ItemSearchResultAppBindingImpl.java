/*
 * Binds one app search-result row. It takes an AppSearchResultDataItem and a click listener and
 * pushes the entity's title, icon, memo, tags, categories, size and download data onto the row's
 * views. Setters and observed-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then updates just
 * the views whose inputs changed. The entity's android.extendInfo ObservableField and the
 * ApkExtendInfo it holds are observed as local fields 0 and 1, so a change to either rebinds the
 * download button without touching the other views.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.AndroidInfo;
import com.normevo.box.data.bean.CategoryInfo;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.data.bean.MarketTag;
import com.normevo.box.data.bean.WebInfo;
import com.normevo.box.data.bean.search.AppSearchResultDataItem;
import com.peldevia.apk.ApkExtendInfo;

import java.util.List;

import lib.apk.download.adapter.ApkChannelReader;

/**
 * Concrete binding for ItemSearchResultAppBinding; the base class holds the named views and the
 * mViewModel and mOnClickListener fields that the setters here write.
 */
public class ItemSearchResultAppBindingImpl extends ItemSearchResultAppBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier has an id but no bound expression, so it is located by id into slot 11 of
        // the 12-slot bindings array; the remaining slots come from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondLineBarrier, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two image views are shown only when the entity type equals "sdk"; see executeBindings.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView4;

    /**
     * Maps the 12 views of the inflated layout into an array and hands it to the main constructor.
     */
    public ItemSearchResultAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the layout: slot 0 is the root, slots 2 and 4 are the unnamed image
     * views and slot 11 is the barrier. The 2 passed to super reserves the two observed local
     * fields handled in onFieldChange.
     */
    public ItemSearchResultAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.normevo.box.widget.DownloadProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each bound view's tag is cleared once the view has been taken from the array, so no
        // layout tag is left on the views.
        this.btAndroid.setTag(null);
        this.category.setTag(null);
        this.icon.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.memo.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        this.tagLayout.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Starts with a full rebind so every view gets its first values on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Each mask tested in executeBindings (0x14, 0x18,
                // 0x1b) contains it, so every view is updated.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 and 19 are the ids the setters below pass to notifyPropertyChanged; any other id is
        // refused with false.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.AppSearchResultDataItem) variable);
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
            // Bit 0x4 drives only the button's click listener in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.AppSearchResultDataItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread every entity value and re-register the
            // extendInfo observers for the new entity.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the
        // ObservableField, 1 for the ApkExtendInfo it holds. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityAndroidExtendInfo((androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelEntityAndroidExtendInfoGet((com.peldevia.apk.ApkExtendInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntityAndroidExtendInfo(androidx.databinding.ObservableField<com.peldevia.apk.ApkExtendInfo> ViewModelEntityAndroidExtendInfo, int fieldId) {
        // fieldId 0 means the whole field changed; changes reported with any other id are ignored
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntityAndroidExtendInfoGet(com.peldevia.apk.ApkExtendInfo ViewModelEntityAndroidExtendInfoGet, int fieldId) {
        // Only whole-object changes of the held ApkExtendInfo set bit 0x2, which rebinds just the
        // download button.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock. Changes arriving while the views
        // are being updated therefore set fresh bits and lead to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        AppSearchResultDataItem viewModel = mViewModel;
        MarketInfo viewModelEntity = null;
        WebInfo viewModelEntityWeb = null;
        ApkExtendInfo viewModelEntityAndroidExtendInfoGet = null;
        java.lang.String viewModelEntityMemo = null;
        List<MarketTag> viewModelEntityTag = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityIcon = null;
        boolean viewModelEntityTagJavaLangObjectNull = false;
        int viewModelEntityTagSize = 0;
        boolean isTypeSdk = false;
        boolean hasTags = false;
        boolean hasCategory = false;
        boolean hasAndroidUrl = false;

        // 0x1b covers the two observed fields, the view model and the full-rebind bit, but not the
        // listener bit; when only 0x4 is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                }

            // Text, icon, tag, category and type are read only when the view model changed or on a
            // full rebind, since an extendInfo change cannot alter them.
            if ((dirtyFlags & 0x18L) != 0) {
                List<CategoryInfo> viewModelEntityCategory = null;
                java.lang.String viewModelEntityType = null;

                if (viewModelEntity != null) {
                    viewModelEntityMemo = viewModelEntity.getMemo();
                    viewModelEntityTag = viewModelEntity.getTag();
                    viewModelEntityCategory = viewModelEntity.getCategory();
                    viewModelEntityType = viewModelEntity.getType();
                    viewModelEntityTitle = viewModelEntity.getTitle();
                    viewModelEntityIcon = viewModelEntity.getIcon();
                }

                // read viewModel.entity.tag == null
                viewModelEntityTagJavaLangObjectNull = viewModelEntityTag == null;
                // Bits 0x40 and 0x20 record for this pass only whether tag is null or not; they
                // live in the local copy and feed memoVisible below.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelEntityTagJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (viewModelEntityTag != null) {
                    // read viewModel.entity.tag.size()
                    viewModelEntityTagSize = viewModelEntityTag.size();
                }
                // A null category counts as size 0, so hasCategory becomes false.
                int viewModelEntityCategorySize = viewModelEntityCategory != null ? viewModelEntityCategory.size() : 0;
                // A null type leaves isTypeSdk false, which hides both image views.
                if (viewModelEntityType != null) {
                    // read viewModel.entity.type.equals("sdk")
                    isTypeSdk = viewModelEntityType.equals("sdk");
                }
                // read viewModel.entity.tag.size() > 0
                hasTags = viewModelEntityTagSize > 0;
                // read viewModel.entity.category.size() != 0
                hasCategory = viewModelEntityCategorySize != 0;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (hasCategory) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // The android and web parts are read on every 0x1b pass because the download button
            // depends on them as well as on extendInfo.
            AndroidInfo viewModelEntityAndroid = null;
            if (viewModelEntity != null) {
                // read viewModel.entity.web
                viewModelEntityWeb = viewModelEntity.getWeb();
                // read viewModel.entity.android
                viewModelEntityAndroid = viewModelEntity.getAndroid();
            }
            ObservableField<ApkExtendInfo> viewModelEntityAndroidExtendInfo = null;
            if (viewModelEntityAndroid != null) {
                // read viewModel.entity.android.extendInfo
                viewModelEntityAndroidExtendInfo = viewModelEntityAndroid.getExtendInfo();
            }
            // Registering slot 0 on each pass moves the listener onto the current ObservableField,
            // or drops it when that field is null, so a replaced entity's field no longer triggers
            // this row.
            updateRegistration(0, viewModelEntityAndroidExtendInfo);

            if (viewModelEntityAndroidExtendInfo != null) {
                // read viewModel.entity.android.extendInfo.get()
                viewModelEntityAndroidExtendInfoGet = viewModelEntityAndroidExtendInfo.get();
            }
            // Slot 1 follows the object held inside the field, so changes made to the
            // ApkExtendInfo itself are observed too.
            updateRegistration(1, viewModelEntityAndroidExtendInfoGet);

            // hasAndroidUrl drives the size view's visibility and, together with hasCategory, the
            // separator line's visibility.
            if ((dirtyFlags & 0x18L) != 0) {
                java.lang.String viewModelEntityAndroidUrl = null;
                if (viewModelEntityAndroid != null) {
                    // read viewModel.entity.android.url
                    viewModelEntityAndroidUrl = viewModelEntityAndroid.getUrl();
                }
                // read viewModel.entity.android.url != null
                hasAndroidUrl = viewModelEntityAndroidUrl != null;
            }
        }

        // the memo is shown when the entity has no tags
        boolean memoVisible = (dirtyFlags & 0x20L) != 0 && viewModelEntityTagSize == 0;
        // the line is shown when there is a category and an android url
        boolean lineVisible = ((dirtyFlags & 0x18L) != 0 && hasCategory) ? hasAndroidUrl : false;
        // Trace: a null tag sets 0x40, so memoVisible is true. An empty tag list sets 0x20 with
        // size 0, so it is true as well. A list of 3 tags gives false. Without 0x18 the value is
        // forced to false, but the memo is then not touched at all.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModelEntityTagJavaLangObjectNull) {
                memoVisible = true;
            }
        }
        else {
            memoVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener is applied when it changed (0x4) or on a full rebind (0x10); a null
            // listener is passed through unchanged.
            this.btAndroid.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Receives the current ApkExtendInfo, which is null when the view model, entity,
            // android part or field is missing, along with the web info. It runs again whenever
            // either observed field or the view model changes.
            ApkChannelReader.bindDownloadButton(this.btAndroid, viewModelEntityAndroidExtendInfoGet, viewModelEntityWeb);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // All remaining views are updated together on a view-model change or a full rebind.
            // With no view model, the null and false values computed above go straight to the
            // adapters.
            MainBindingAdapterKt.setAppTags(this.category, viewModelEntity, false, true);
            MainBindingAdapterKt.setSrcToImage(this.icon, viewModelEntityIcon);
            MainBindingAdapterKt.setShow(this.line, lineVisible);
            MainBindingAdapterKt.setShow(this.mboundView2, isTypeSdk);
            MainBindingAdapterKt.setShow(this.mboundView4, isTypeSdk);
            TextViewBindingAdapter.setText(this.memo, viewModelEntityMemo);
            MainBindingAdapterKt.setShow(this.memo, memoVisible);
            TextViewBindingAdapter.setText(this.name, viewModelEntityTitle);
            MainBindingAdapterKt.setAppSize(this.size, viewModelEntity);
            MainBindingAdapterKt.setShow(this.size, hasAndroidUrl);
            MainBindingAdapterKt.addAppTags(this.tagLayout, viewModelEntityTag);
            MainBindingAdapterKt.setShow(this.tagLayout, hasTags);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity.android.extendInfo
        flag 1 (0x2L): viewModel.entity.android.extendInfo.get()
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.entity.tag != null
        flag 6 (0x40L): viewModel.entity.tag == null
        flag 7 (0x80L): viewModel.entity.category.size() == 0
        flag 8 (0x100L): viewModel.entity.category.size() != 0
    flag mapping end*/
}
