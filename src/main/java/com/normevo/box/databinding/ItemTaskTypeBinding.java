/*
 * Gives typed access to the item_task_type layout: static inflate and bind methods create an
 * instance for that layout through ViewDataBinding, and callers then hand it a click listener and
 * a TaskType through the abstract setters. The fields hold the last values set, and
 * ItemTaskTypeBindingImpl turns them into view updates on the next binding pass.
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
import com.normevo.box.data.bean.task.TaskType;

public abstract class ItemTaskTypeBinding extends ViewDataBinding {
  /**
   * Public, so it can be written directly, but only the setter in ItemTaskTypeBindingImpl marks it
   * dirty and schedules a rebind.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public TaskType mViewModel;

  public ItemTaskTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable TaskType viewModel);

  @Nullable
  public TaskType getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was registered, then
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTypeBinding>inflateInternal(inflater, R.layout.item_task_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskTypeBinding>inflateInternal(inflater, R.layout.item_task_type, null, false, component);
  }

  public static ItemTaskTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_task_type layout, since the cast relies on the base
    // bind resolving that layout id to this class.
    return (ItemTaskTypeBinding)bind(component, view, R.layout.item_task_type);
  }
}
