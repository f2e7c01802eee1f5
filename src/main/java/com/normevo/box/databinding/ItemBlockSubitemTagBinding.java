/*
 * Declares the binding type for a tag layout whose only input is a bindable String. It has no
 * child view fields. The concrete class supplies setViewModel, and every inflate and bind method
 * targets the tag layout resource.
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

public abstract class ItemBlockSubitemTagBinding extends ViewDataBinding {
  @Bindable
  public String mViewModel;

  /**
   * Takes no view arguments, because the layout's root view is the only view used.
   */
  public ItemBlockSubitemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tag layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemBlockSubitemTagBinding>inflateInternal(inflater, R.layout.item_block_subitem_tag, null, false, component);
  }

  public static ItemBlockSubitemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from the tag layout, cast to this type.
    return (ItemBlockSubitemTagBinding)bind(component, view, R.layout.item_block_subitem_tag);
  }
}
