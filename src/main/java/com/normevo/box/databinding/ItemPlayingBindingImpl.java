/*
 * Concrete binding for item_playing that forwards one MyGame model and one click listener to the
 * content pane and the right-side menu, and passes each new model with the swipe layout to
 * resetMenu. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, updates only the parts whose bits are set, then runs both
 * nested bindings' pending work. Bit 0x4 marks the listener, 0x8 the model and 0x10 a full
 * invalidation.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPlayingBindingImpl extends ItemPlayingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three binding slots. The root at index 0 includes item_playing_content as slot 1 and
    // item_playing_menu as slot 2, which the constructor casts to the two nested bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"item_playing_content", "item_playing_menu"},
        new int[] {1, 2},
        new int[] {com.normevo.box.R.layout.item_playing_content,
            com.normevo.box.R.layout.item_playing_menu});
    sViewsWithIds = null;
  }
  @NonNull
  public final com.tubb.smrv.SwipeHorizontalMenuLayout mboundView0;

  public ItemPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots, matching cases 0 and 1 in onFieldChange for the content and menu
    // bindings.
    super(bindingComponent, root, 2
      , (com.normevo.box.databinding.ItemPlayingContentBinding) bindings[1]
      , (com.normevo.box.databinding.ItemPlayingMenuBinding) bindings[2]
      );
    this.mboundView0 = (com.tubb.smrv.SwipeHorizontalMenuLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so any earlier bits are replaced by the single invalidate bit,
        // which both masks in executeBindings include.
        mDirtyFlags = 0x10L;
    }
    smContentView.invalidateAll();
    smMenuViewRight.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested pane also counts, since executeBindings runs those panes too.
    if (smContentView.hasPendingBindings()) {
        return true;
    }
    if (smMenuViewRight.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves state untouched and returns false, so the caller knows the variable does
    // not belong to this layout.
    if (12 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (19 == variableId) {
      setViewModel((com.normevo.box.data.bean.MyGame) variable);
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.normevo.box.data.bean.MyGame ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    smContentView.setLifecycleOwner(lifecycleOwner);
    smMenuViewRight.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSmContentView((com.normevo.box.databinding.ItemPlayingContentBinding) object, fieldId);
      case 1 :
        return onChangeSmMenuViewRight((com.normevo.box.databinding.ItemPlayingMenuBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSmContentView(com.normevo.box.databinding.ItemPlayingContentBinding SmContentView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSmMenuViewRight(com.normevo.box.databinding.ItemPlayingMenuBinding SmMenuViewRight, int fieldId) {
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
    synchronized(this) {
      // Reading and zeroing under the same lock the setters use means a setter that runs after
      // this point sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    com.normevo.box.data.bean.MyGame viewModel = mViewModel;

    // 0x18 covers the model bit and the invalidate bit. For example, after setViewModel only 0x8
    // is set, so this block runs while the 0x14 listener block is skipped.
    if ((dirtyFlags & 0x18L) != 0) {
        com.normevo.box.data.adapter.MainBindingAdapterKt.resetMenu(this.mboundView0, viewModel);
        this.smContentView.setViewModel(viewModel);
        this.smMenuViewRight.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.smContentView.setOnClickListener(onClickListener);
        this.smMenuViewRight.setOnClickListener(onClickListener);
    }
    // Runs whatever the dirty bits are, so the panes flush the work the setters above just queued
    // on them.
    executeBindingsOn(smContentView);
    executeBindingsOn(smMenuViewRight);
  }
  /**
   * Overwritten with 0x10 by the constructor's invalidateAll call, so the all-ones start value
   * only stands until then.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
