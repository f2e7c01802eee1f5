/*
 * Concrete binding for the community header. It locates views by id, tracks changed inputs in a
 * dirty-flag mask, and in executeBindings passes setShow, for the root container, whether a
 * MarketInfo is set. setViewModel records the value, sets a flag bit under the object's lock and
 * asks for a rebind. executeBindings takes and clears the mask under the same lock, then touches
 * the root only when a relevant bit is set. The click listener is only stored.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class LayoutCommunityHeaderBindingImpl extends LayoutCommunityHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: icon to 1, name to 2 and memo to 3. The root
    // layout is read from slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.memo, 3);
  }

  // views
  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

  public LayoutCommunityHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a four-slot array, one slot per bound view; the
    // other constructor then unpacks it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LayoutCommunityHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. executeBindings tests 0x6, which is the view-model bit 0x2
        // or this bit, so a full invalidation recomputes the root's visibility.
        mDirtyFlags = 0x4L;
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
    // Routes a variable id to its setter. It returns false for any other id, so callers can tell
    // an unsupported variable from one that was set.
    if (12 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (19 == variableId) {
      setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Setting bit 0x2 before requestRebind makes the next executeBindings recompute
        // visibility, even if the same object is set again.
        mDirtyFlags |= 0x2L;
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
        // The mask is read and cleared under the lock, so a setter running during the pass sets
        // fresh bits for the next pass instead of having them lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean booleanViewModelJavaLangObjectNull = false;
    // localize variables for thread safety
    com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;

    // Example: after setViewModel(null) the mask is 0x2, so this block runs and setShow receives
    // false. With a mask of 0 the root is not touched.
    if ((dirtyFlags & 0x6L) != 0) {

            // read viewModel != null
            booleanViewModelJavaLangObjectNull = (viewModel) != (null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.mboundView0, booleanViewModelJavaLangObjectNull);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
