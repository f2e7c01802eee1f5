/*
 * Shows a banner block's image. setViewModel stores a BigBannerBlockContent and sets bit 0x1.
 * executeBindings then follows viewModel.banner.imageInfo.uri, turns it into a URL with toImageUrl
 * and loads it into the image view. Nothing is observed, so only setViewModel and invalidateAll
 * start a pass, and onFieldChange reports no change.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.BannerInfo;
import com.normevo.box.data.bean.ImageInfo;
import com.normevo.box.data.bean.block.BigBannerBlockContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * One page of a banner block: the banner image.
 */
public class ItemBlockSubitemImageBannerBindingImpl extends ItemBlockSubitemImageBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view takes index 1 of the bindings array. Index 0 is the root, which gives the
        // size of 2 below.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemBlockSubitemImageBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBlockSubitemImageBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled. Any other id returns false and leaves the model as it was.
        if (19 == variableId) {
            setViewModel((BigBannerBlockContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BigBannerBlockContent viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so the next pass rebuilds the image URL from the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so bits set during the pass start a
            // new pass.
            mDirtyFlags = 0;
        }
        BigBannerBlockContent viewModel = mViewModel;
        String imageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each null link leaves imageUrl null. A null model, banner or image info skips
            // toImageUrl and hands null to setSrcToImage.
            BannerInfo viewModelBanner = viewModel != null ? viewModel.getBanner() : null;
            ImageInfo viewModelBannerImageInfo = viewModelBanner != null ? viewModelBanner.getImageInfo() : null;
            if (viewModelBannerImageInfo != null) {
                // read viewModel.banner.imageInfo.uri, resolved against the image domain
                imageUrl = MainBindingAdapterKt.toImageUrl(viewModelBannerImageInfo.getUri());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both flag bits share mask 0x3, so either a new model or a full invalidate reloads
            // the image.
            MainBindingAdapterKt.setSrcToImage(this.image, imageUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
