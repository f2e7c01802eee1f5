/*
 * Binds a text post entry to a DeletableEditText: it sets the hint and the text, hands the view
 * model to bindPostContent, attaches the key and focus listeners, and requests focus when the
 * model's focusable observable is true. Setters and the focusable callback set bits in
 * mDirtyFlags. executeBindings takes and clears those bits and reruns only the blocks whose mask
 * matches, so a focus change alone does not reset the typed text.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostTextBindingImpl extends ItemPostTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root at index 0 and edMemo at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemPostTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 observable slot is viewModel.focusable, slot 0 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.normevo.box.widget.DeletableEditText) bindings[1]
            );
        this.edMemo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x17, 0x15, 0x14, 0x18, 0x12), so this bit alone
                // reapplies everything.
                mDirtyFlags = 0x10L;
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
        // 14, 19 and 13 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (14 == variableId) {
            setOnKeyListener((android.view.View.OnKeyListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.post.PostContent) variable);
        }
        else if (13 == variableId) {
            setOnFocusChangeListener((android.view.View.OnFocusChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnKeyListener(@Nullable android.view.View.OnKeyListener OnKeyListener) {
        this.mOnKeyListener = OnKeyListener;
        synchronized(this) {
            // 0x2 appears only in masks 0x17 and 0x12, so only the key listener is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.data.bean.post.PostContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 triggers both the text block (0x14) and the focus block (0x15), and re-registers
            // the focusable observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnFocusChangeListener(@Nullable android.view.View.OnFocusChangeListener OnFocusChangeListener) {
        this.mOnFocusChangeListener = OnFocusChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFocusable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusable(androidx.databinding.ObservableBoolean ViewModelFocusable, int fieldId) {
        // A whole-value change of focusable sets 0x1, which matches only masks 0x17 and 0x15, so
        // hint and text are left alone.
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
        // Copying and zeroing under the lock lets a change that arrives mid-pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnKeyListener onKeyListener = mOnKeyListener;
        com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;
        android.view.View.OnFocusChangeListener onFocusChangeListener = mOnFocusChangeListener;
        boolean viewModelFocusableGet = false;
        java.lang.String viewModelMemoHint = null;
        java.lang.String viewModelMemo = null;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelFocusable = null;
                    if (viewModel != null) {
                        // read viewModel.focusable
                        viewModelFocusable = viewModel.getFocusable();
                    }
                    // Registration runs even with null, so replacing or clearing the view model
                    // drops the listener on the previous focusable observable.
                    updateRegistration(0, viewModelFocusable);


                    if (viewModelFocusable != null) {
                        // read viewModel.focusable.get()
                        viewModelFocusableGet = viewModelFocusable.get();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memoHint
                        viewModelMemoHint = viewModel.getMemoHint();
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                    }
            }
        }
        // Example: a new view model with memo "abc" sets hint and text first, then passes the same
        // model to bindPostContent; a null model sets null hint and text.
        if ((dirtyFlags & 0x14L) != 0) {

            this.edMemo.setHint(viewModelMemoHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMemo, viewModelMemo);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindPostContent(this.edMemo, viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setFocusChange(this.edMemo, onFocusChangeListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setKeyListener(this.edMemo, onKeyListener);
        }
        // A null view model or null focusable observable leaves viewModelFocusableGet false, so
        // requestFocusIf receives false.
        if ((dirtyFlags & 0x15L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.requestFocusIf(this.edMemo, viewModelFocusableGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.focusable
        flag 1 (0x2L): onKeyListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): onFocusChangeListener
        flag 4 (0x10L): null
    flag mapping end*/
}
