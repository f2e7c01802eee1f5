/*
 * Keeps the item_block_parent_common views in step with a click listener and a BaseBlock view
 * model. Each setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. The
 * view model's showTitle ObservableBoolean is also watched, and its changes set a bit through
 * onFieldChange. executeBindings takes and clears the bits under the object lock and updates only
 * the views whose inputs changed.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

public class ItemBlockParentCommonBindingImpl extends ItemBlockParentCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemBlockParentCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, with the layout's bound views; both
        // static tables are null, meaning no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBlockParentCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing viewModel.showTitle.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutBlockTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x8L;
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
        // Id 12 maps to the click listener and 19 to the view model; any other id returns false so
        // the caller knows this layout lacks that variable, and a value of the wrong type fails
        // the cast.
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent>) variable);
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
            // 0x2 falls only in masks 0xa and 0xe, so just the title bar's listener and the block
            // list rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe, so a new view model refreshes title, tag data,
            // both visibilities and the list, but not the title bar's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.databinding.ObservableBoolean ViewModelShowTitle, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; bit 0x1 then limits the next
        // pass to the 0xd branch, which re-reads showTitle and toggles layoutBlockTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter called during binding sets fresh bits and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean viewModelShowTitleGet = false;
        com.normevo.box.data.bean.block.BaseBlock<com.normevo.box.data.bean.block.BlockContent> viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowTitle = null;
        boolean viewModelShow = false;
        com.normevo.box.data.bean.block.BlockContent viewModelContent = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model, content and title stay null, so the title text is
                    // cleared and viewModelShow is false.
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }


					// read android.text.TextUtils.isEmpty(viewModel.content.moreTag)
                    viewModelShow = !android.text.TextUtils.isEmpty(viewModelContent != null ? viewModelContent.getMoreTag() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTitle
                        viewModelShowTitle = viewModel.getShowTitle();
                    }
                    // Runs on every 0xd pass, so the observed ObservableBoolean follows whatever
                    // the current view model returns.
                    updateRegistration(0, viewModelShowTitle);


                    if (viewModelShowTitle != null) {
                        // read viewModel.showTitle.get()
                        viewModelShowTitleGet = viewModelShowTitle.get();
                    }
            }
        }
        // Worked case: after only setOnClickListener, dirtyFlags is 0x2. 0x2 & 0xa and 0x2 & 0xe
        // are nonzero, while 0x2 & 0xc and 0x2 & 0xd are zero. So the listener and the list
        // update, and title, tag data and both visibilities keep their values.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutBlockTitle.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setTagData(this.layoutBlockTitle, viewModel);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView3, viewModelShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.layoutBlockTitle, viewModelShowTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindBlockList(this.recyclerView, viewModel, onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTitle
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
