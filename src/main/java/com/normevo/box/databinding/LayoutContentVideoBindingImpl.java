/*
 * Concrete binding for layout_content_video. On each rebind it sizes an inner FrameLayout from the
 * VideoInfo and loads an image from viewModel.image.uri into an ImageView, both through the app's
 * binding adapters. setViewModel and invalidateAll set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings snapshots and clears those bits before applying them. The
 * PlayerView and play button are only located and exposed; the bindings never write to them.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class LayoutContentVideoBindingImpl extends LayoutContentVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id get fixed slots: play at 3 and exoPlayerView at 4. These follow
        // the three views without ids, which take slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.exoPlayerView, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public LayoutContentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots in all, which is the highest index used here plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutContentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 fill the parent's final exoPlayerView and play fields, while the views
        // without ids stay in this class.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Setting the full-invalidation bit makes the first executeBindings apply both adapters,
        // even if no variable was ever set.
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
            setViewModel((com.normevo.box.data.bean.VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.VideoInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.VideoInfo viewModel = mViewModel;
        java.lang.String viewModelImageGetUri = null;
        if ((dirtyFlags & 0x3L) != 0) {

            com.normevo.box.data.bean.ImageInfo viewModelImage = null;
            // A null viewModel or a null image both leave the uri null, so the image adapter
            // receives null instead of the lookup failing.
            if (viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.getImage();
            }
            if (viewModelImage != null) {
                // read viewModel.image.uri
                viewModelImageGetUri = viewModelImage.getUri();
            }

            if ((dirtyFlags & 0x3L) != 0) {

                // setVideoSize receives the whole VideoInfo, even when it is null, so any handling
                // of a missing model happens inside that adapter.
                com.normevo.box.data.adapter.MainBindingAdapterKt.setVideoSize(this.mboundView1, viewModel, 600, 0, 40);
                com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.mboundView2, viewModelImageGetUri);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
