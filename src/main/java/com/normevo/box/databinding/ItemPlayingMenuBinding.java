/*
 * Declares the binding for the item_playing_menu layout: one TextView, btDelete, plus two bindable
 * variables, a MyGame view model and a click listener. The static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.item_playing_menu, using the
 * default DataBindingComponent when none is passed. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, while the getters only return the stored
 * fields.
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
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MyGame;

public abstract class ItemPlayingMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDelete;

  /**
   * Written by the subclass setter and read back unchanged by getViewModel; null until a value is
   * set.
   */
  @Bindable
  public MyGame mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already found in the inflated tree.
   */
  public ItemPlayingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
  }

  public abstract void setViewModel(@Nullable MyGame viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingMenuBinding>inflateInternal(inflater, R.layout.item_playing_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingMenuBinding>inflateInternal(inflater, R.layout.item_playing_menu, null, false, component);
  }

  public static ItemPlayingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_playing_menu layout.
    return (ItemPlayingMenuBinding)bind(component, view, R.layout.item_playing_menu);
  }
}
