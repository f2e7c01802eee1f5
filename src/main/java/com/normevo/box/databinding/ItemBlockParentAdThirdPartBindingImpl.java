/*
 * Binds a BaseBlock of BlockContent to the item_block_parent_ad_third_part row. The root layout
 * goes with the whole block to BindingAdapters.bindBlockThirdAd, and the block's title goes to the
 * title text. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock and reapplies both when the view model changed or a full rebind
 * is pending.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;

import app.binding.BindingAdapters;

public class ItemBlockParentAdThirdPartBindingImpl extends ItemBlockParentAdThirdPartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // adProgress and realContainer are found by their ids into slots 2 and 3 rather than by
        // binding tags; they get no bound values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_progress, 2);
        sViewsWithIds.put(R.id.real_container, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemBlockParentAdThirdPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBlockParentAdThirdPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, found by its tag; slots 2 and 3 come from the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found by tag have a binding tag to clear, so adProgress and realContainer are
        // left alone.
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 so the first pass binds the title and the
        // block.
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
        if (19 == variableId) {
            setViewModel((BaseBlock<com.normevo.box.data.bean.block.BlockContent>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseBlock<BlockContent> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets in the same lock, so a setViewModel during binding schedules its own pass.
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no block the title becomes null, and bindBlockThirdAd is still called with
                // null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs again on every view model change or full rebind, each time with the current
            // block.
            BindingAdapters.bindBlockThirdAd(this.mboundView0, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
