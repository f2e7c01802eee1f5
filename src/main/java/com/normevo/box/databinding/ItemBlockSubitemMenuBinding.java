/*
 * Declares the binding type for a menu item layout with an icon ImageView, a name TextView and a
 * bindable BaseMenu. The concrete class supplies setViewModel. Every static inflate and bind
 * method targets the same menu layout resource.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.menu.BaseMenu;

public abstract class ItemBlockSubitemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  public BaseMenu mViewModel;

  /**
   * icon and name arrive from the mapped layout views in that order, so callers must keep the
   * arguments in that order.
   */
  public ItemBlockSubitemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable BaseMenu viewModel);

  @Nullable
  public BaseMenu getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the menu layout, attaching it to root only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent layout params are not applied to the
    // root.
    return ViewDataBinding.<ItemBlockSubitemMenuBinding>inflateInternal(inflater, R.layout.item_block_subitem_menu, null, false, component);
  }

  public static ItemBlockSubitemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from the menu layout. The cast expects the binding created for
    // that layout id.
    return (ItemBlockSubitemMenuBinding)bind(component, view, R.layout.item_block_subitem_menu);
  }
}
