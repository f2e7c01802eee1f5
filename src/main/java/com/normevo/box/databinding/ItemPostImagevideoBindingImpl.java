/*
 * Concrete binding for item_post_imagevideo. It copies a PostContent's memo and hint into edMemo,
 * loads a thumbnail for image and video posts into ivThumb, moves focus to edMemo when the view
 * model's focusable flag is true, and puts the click listener on ivDelete. Setters and the
 * observed focusable flag set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * those bits and updates only the views that depend on them. The focusable ObservableBoolean is
 * the one value watched for change, registered in slot 0 during each pass that reads the view
 * model.
 */
package com.normevo.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.bumptech.glide.Glide;

public class ItemPostImagevideoBindingImpl extends ItemPostImagevideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostImagevideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views to collect: the root at index 0, ivThumb at 1, ivDelete at 2 and edMemo at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPostImagevideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for viewModel.focusable.
        super(bindingComponent, root, 1
            , (com.normevo.box.widget.DeletableEditText) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            );
        this.edMemo.setTag(null);
        this.ivDelete.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is invalidateAll's own bit, and it satisfies every mask tested in
                // executeBindings (0xc, 0xd, 0xa), so the first pass fills every view.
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
        // variable ids: 12 = onClickListener, 19 = viewModel
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.post.PostContent) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.post.PostContent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the focusable ObservableBoolean registered in executeBindings; a
                // true return makes the framework schedule a rebind.
                return onChangeViewModelFocusable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusable(androidx.databinding.ObservableBoolean ViewModelFocusable, int fieldId) {
        // ObservableBoolean reports its own changes with fieldId 0, so only those changes set the
        // focusable bit.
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
        String viewModelMemoViewModelMemoStarted = null;
        androidx.databinding.ObservableBoolean viewModelFocusable = null;
        java.lang.String viewModelMemo = null;
        boolean viewModelFocusableGet = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.normevo.box.data.bean.post.PostContent viewModel = mViewModel;

        // 0xd covers the view model, the focusable flag and the invalidate bit, so a listener-only
        // change (0x2) skips every view model read.
        if ((dirtyFlags & 0xdL) != 0) {


            // Memo and hint are read only when the view model itself changed or everything is
            // invalid; a focusable change (0x1) alone leaves them null and unused.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                        // read viewModel.memoHint
                        viewModelMemoViewModelMemoStarted = viewModel.getMemoHint();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusable
                        viewModelFocusable = viewModel.getFocusable();
                    }
                    // Registering again on each pass moves the observation to the current view
                    // model's flag; a null here drops the old one, and the flag then reads as
                    // false.
                    updateRegistration(0, viewModelFocusable);


                    if (viewModelFocusable != null) {
                        // read viewModel.focusable.get()
                        viewModelFocusableGet = viewModelFocusable.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.edMemo.setHint(viewModelMemoViewModelMemoStarted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edMemo, viewModelMemo);
            // Runs after setText, so whatever bindPostContent does to edMemo already sees the new
            // memo in place.
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindPostContent(this.edMemo, viewModel);
            // thumbnail of image and video posts: local thumb first, then local uri, then remote url
            ImageView thumbView = this.ivThumb;
            // Any other type, or a null view model, leaves ivThumb untouched. For example, a video
            // post with no local thumb but a local uri loads that uri.
            if (viewModel != null && ("image".equals(viewModel.getType()) || "video".equals(viewModel.getType()))) {
                Object thumbSource = null;
                if (viewModel.getLocalThumb() != null) {
                    thumbSource = viewModel.getLocalThumb();
                } else if (viewModel.getLocalUri() != null) {
                    thumbSource = viewModel.getLocalUri();
                } else {
                    String remoteUrl = viewModel.getRemoteUrl();
                    if (remoteUrl != null && remoteUrl.length() != 0) {
                        thumbSource = MainBindingAdapterKt.toImageUrl(remoteUrl);
                    }
                }
                Glide.with(thumbView.getContext()).load(thumbSource).into(thumbView);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: after focusable.set(true) only bit 0x1 is set, so this line runs with true
            // while the memo, thumbnail and listener are left alone.
            com.normevo.box.data.adapter.MainBindingAdapterKt.requestFocusIf(this.edMemo, viewModelFocusableGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is set by a new listener (0x2) or a full invalidate (0x8).
            this.ivDelete.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.focusable
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
