/*
 * Typed handle for the item_block_subitem_vertical_normal layout. It holds the four inflated child
 * views, the click listener and MarketInfo variables, and static factories that inflate the layout
 * or bind a view that is already inflated. The setters are abstract, so a concrete subclass
 * decides how a new value is stored and when the views are refreshed; the getters here return the
 * stored field unchanged. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and uses the default binding component unless one
 * is passed.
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

public abstract class ItemBlockSubitemVerticalNormalBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the concrete subclass passes in the view it found in the
   * inflated layout.
   */
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  /**
   * Holds the last listener passed to setOnClickListener. The concrete subclass writes this field
   * before it requests a rebind, so the getter returns the newest value even before the views
   * change.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, passed straight
   * to ViewDataBinding.
   */
  public ItemBlockSubitemVerticalNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressView btAndroid,
      QMUIRadiusImageView icon,
      TextView name,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.icon = icon;
    this.name = name;
    this.tag = tag;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemVerticalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_vertical_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemBlockSubitemVerticalNormalBinding>inflateInternal(inflater, R.layout.item_block_subitem_vertical_normal, null, false, component);
  }

  public static ItemBlockSubitemVerticalNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemVerticalNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemBlockSubitemVerticalNormalBinding)bind(component, view, R.layout.item_block_subitem_vertical_normal);
  }
}
