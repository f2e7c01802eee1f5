/*
 * Typed binding for the layout_content_text layout, whose one bound variable is a String kept in
 * mViewModel. Instances come only from the static inflate and bind methods. Overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and fall through to
 * ViewDataBinding.inflateInternal or the base bind, which build the concrete subclass.
 * setViewModel is abstract so that subclass can mark the binding dirty and schedule a rebind.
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

public abstract class LayoutContentTextBinding extends ViewDataBinding {
  /**
   * The subclass reads this field directly when bindings execute. Set it only through
   * setViewModel, because a direct write schedules no rebind.
   */
  @Bindable
  public String mViewModel;

  public LayoutContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentTextBinding>inflateInternal(inflater, R.layout.layout_content_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContentTextBinding>inflateInternal(inflater, R.layout.layout_content_text, null, false, component);
  }

  public static LayoutContentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding from the layout id passed here, so this only suits a view
    // inflated from layout_content_text.
    return (LayoutContentTextBinding)bind(component, view, R.layout.layout_content_text);
  }
}
