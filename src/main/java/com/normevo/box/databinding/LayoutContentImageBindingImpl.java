/*
 * Concrete binding for the image layout, in which the root itself is the image view. setViewModel
 * records the ImageInfo, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * mask under the lock, then passes the info's uri to setSrcToImage whenever the view-model bit or
 * the full-refresh bit is set.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutContentImageBindingImpl extends LayoutContentImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is needed because the only bound view is the root, which the constructor reads
    // from slot 0.
    sViewsWithIds = null;
  }

  public LayoutContentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public LayoutContentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[0]
      );
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. It falls within the 0x3 test in executeBindings, so the
        // first pass loads the image.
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
      setViewModel((com.normevo.box.data.bean.ImageInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevo.box.data.bean.ImageInfo ViewModel) {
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
        // Clearing the mask here means a change that arrives during the pass sets new bits and
        // leads to another pass.
        mDirtyFlags = 0;
    }
    java.lang.String viewModelUri = null;
    // localize variables for thread safety
    com.normevo.box.data.bean.ImageInfo viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {


        // A null view-model leaves viewModelUri null, so setSrcToImage is still called and
        // receives null rather than the previous uri.
        if (viewModel != null) {
            // read viewModel.uri
            viewModelUri = viewModel.getUri();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.image, viewModelUri);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
