/*
 * Abstract data-binding type for the toast_task layout, which ToastTaskBindingImpl extends. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind, using the
 * toast_task layout id. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public abstract class ToastTaskBinding extends ViewDataBinding {
  public ToastTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass tracks; ToastTaskBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for inflation. The new view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ToastTaskBinding>inflateInternal(inflater, R.layout.toast_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToastTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout is inflated on its own.
    return ViewDataBinding.<ToastTaskBinding>inflateInternal(inflater, R.layout.toast_task, null, false, component);
  }

  public static ToastTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind for the toast_task layout is cast to this type.
    return (ToastTaskBinding)bind(component, view, R.layout.toast_task);
  }
}
