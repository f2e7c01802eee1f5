/*
 * Declares the binding type for a search grid cell with an icon QMUIRadiusImageView, a name
 * TextView and a bindable MarketInfo. setViewModel is left to the concrete class. The static
 * inflate and bind methods all resolve to the search grid layout.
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
import com.normevo.box.data.bean.MarketInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemSearchGridBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Holds the model that the concrete setViewModel stores; getViewModel returns it, and it is null
   * before the first set.
   */
  @Bindable
  public MarketInfo mViewModel;

  /**
   * The icon and name views are passed in from the mapped layout in this order; the local field
   * count is the subclass's number of observation slots.
   */
  public ItemBlockSubitemSearchGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload, where the inflation
    // happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search grid layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemSearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so no parent layout params reach the root view.
    return ViewDataBinding.<ItemBlockSubitemSearchGridBinding>inflateInternal(inflater, R.layout.item_block_subitem_search_grid, null, false, component);
  }

  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemSearchGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view built from the search grid layout, cast to this type.
    return (ItemBlockSubitemSearchGridBinding)bind(component, view, R.layout.item_block_subitem_search_grid);
  }
}
