/*
 * Declares the typed view holder for the item_block_parent_common layout. It exposes three views
 * as final fields: layoutBlockTitle, recyclerView and title. It also holds two bindable variables,
 * a click listener and a BaseBlock<BlockContent> view model. Callers get an instance through
 * inflate or bind and set the variables through the abstract setters, which a concrete subclass
 * implements to push values into the views. The getters only return the last value stored in the
 * m-prefixed fields, so they show what was set, not what the views currently display.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;

public abstract class ItemBlockParentCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBlockTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public BaseBlock<BlockContent> mViewModel;

  /**
   * The view references arrive already resolved by the subclass from the inflated layout;
   * _localFieldCount tells the base class how many observable fields it may listen to.
   */
  public ItemBlockParentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutBlockTitle, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBlockTitle = layoutBlockTitle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable BaseBlock<BlockContent> viewModel);

  @Nullable
  public BaseBlock<BlockContent> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockParentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent container, so the returned root gets no layout params from one and
   * is not attached anywhere.
   */
  @NonNull
  public static ItemBlockParentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is the DataBindingComponent that supplies instance binding adapters;
   * the shorter overloads pass DataBindingUtil.getDefaultComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBlockParentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentCommonBinding>inflateInternal(inflater, R.layout.item_block_parent_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlockParentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockParentCommonBinding>inflateInternal(inflater, R.layout.item_block_parent_common, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemBlockParentCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockParentCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockParentCommonBinding)bind(component, view, R.layout.item_block_parent_common);
  }
}
