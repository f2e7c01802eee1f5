/*
 * Concrete grid binding that unboxes its Integer model and passes it with the cover image to
 * setGifToSrc. setViewModel marks bit 0x1 and invalidateAll sets 0x2, and executeBindings acts
 * whenever either bit is set.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPlayingGridBindingImpl extends ItemPlayingGridBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ItemPlayingGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, the root FrameLayout at 0 and the cover image at 1; no ids or includes are
    // needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemPlayingGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observables are registered and onFieldChange has nothing to report.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.cover.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // 19 is the only variable id this layout accepts; the listener id 12 used by the other item
    // bindings returns false here.
    if (19 == variableId) {
      setViewModel((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable java.lang.Integer ViewModel) {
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
    int viewModelInt = 0;
    java.lang.Integer viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // safeUnbox turns a null model into 0, so setGifToSrc always gets an int; for example,
        // setViewModel(null) still runs this block with 0.
        viewModelInt = safeUnbox(viewModel);


        com.normevo.box.data.adapter.MainBindingAdapterKt.setGifToSrc(this.cover, viewModelInt);
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
