/*
 * Holds typed references to the download button, icon, name and tag views of the normal horizontal
 * item layout, plus two bindable variables: a MarketInfo model and a click listener. Callers get
 * instances from the inflate and bind factories, which hand the
 * item_block_subitem_horizontal_normal layout to ViewDataBinding. A subclass implements the
 * setters that store the variables and trigger a rebind.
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
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemHorizontalNormalBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  /**
   * Stores the listener last passed to setOnClickListener, read back by getOnClickListener; it may
   * be null.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Holds the last model passed to setViewModel and is null until one is set.
   */
  @Bindable
  public MarketInfo mViewModel;

  /**
   * Receives views already looked up in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ItemBlockSubitemHorizontalNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadProgressView btAndroid, QMUIRadiusImageView icon, TextView name,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.icon = icon;
    this.name = name;
    this.tag = tag;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener action);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemHorizontalNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockSubitemHorizontalNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemHorizontalNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemHorizontalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemHorizontalNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemHorizontalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_normal, null, false, component);
  }

  /**
   * Wraps an existing view inflated from the normal item layout, using the default binding
   * component.
   */
  public static ItemBlockSubitemHorizontalNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemHorizontalNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockSubitemHorizontalNormalBinding)bind(component, view, R.layout.item_block_subitem_horizontal_normal);
  }
}
