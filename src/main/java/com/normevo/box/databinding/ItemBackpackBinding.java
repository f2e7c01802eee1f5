/*
 * Declares the binding for the item_backpack layout, holding one bindable Backpack and no view
 * fields of its own. setViewModel is abstract so the concrete binding can store the value and
 * schedule the update, while getViewModel returns the stored field. All factory overloads end in
 * ViewDataBinding with R.layout.item_backpack, adding the default binding component when none is
 * given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.task.Backpack;

public abstract class ItemBackpackBinding extends ViewDataBinding {

  /**
   * Backpack shown by the row; null is accepted.
   */
  @Bindable
  public Backpack mViewModel;

  /**
   * Takes no view parameters because no view of this layout is exposed as a field at this level.
   */
  public ItemBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Backpack ViewModel);

  @Nullable
  public Backpack getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackBinding>inflateInternal(inflater, R.layout.item_backpack, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBackpackBinding>inflateInternal(inflater, R.layout.item_backpack, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBackpackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBackpackBinding)bind(component, view, R.layout.item_backpack);
  }
}
