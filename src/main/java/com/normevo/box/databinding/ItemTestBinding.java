/*
 * Gives typed access to the item_test layout. Its two TextViews are final fields, and it holds
 * three bindable inputs: a sub-view click listener, a PageKey and an observable integer. Static
 * inflate and bind methods produce an instance for that layout, and ItemTestBindingImpl implements
 * the setters and applies the values.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

import app.pagekey.PageKey;

public abstract class ItemTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mSubViewClick;

  @Bindable
  public PageKey mViewModel;

  /**
   * Unlike the other two inputs this is an observable holder, and ItemTestBindingImpl registers
   * for its changes, so a new value inside it also leads to a rebind, not only a new holder.
   */
  @Bindable
  public ObservableField<Integer> mVolume;

  /**
   * Receives the two TextViews already found in the layout, which the subclass takes from its
   * mapped view array.
   */
  public ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPosition, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  public abstract void setSubViewClick(@Nullable View.OnClickListener subViewClick);

  @Nullable
  public View.OnClickListener getSubViewClick() {
    return mSubViewClick;
  }

  public abstract void setViewModel(@Nullable PageKey viewModel);

  @Nullable
  public PageKey getViewModel() {
    return mViewModel;
  }

  public abstract void setVolume(@Nullable ObservableField<Integer> volume);

  @Nullable
  public ObservableField<Integer> getVolume() {
    return mVolume;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_test, and a non-null root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTestBinding>inflateInternal(inflater, R.layout.item_test, null, false, component);
  }

  public static ItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of an item_test layout.
    return (ItemTestBinding)bind(component, view, R.layout.item_test);
  }
}
