/*
 * Declares the binding for the item_block_parent_ad_third_part layout, exposing its progress bar,
 * container frame and title and holding one bindable BaseBlock of BlockContent. The setter is
 * abstract so the concrete binding can record the change and schedule an update, while
 * getViewModel returns the stored field. Every factory ends in ViewDataBinding with
 * R.layout.item_block_parent_ad_third_part, adding the default binding component when none is
 * given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BaseBlock;
import com.normevo.box.data.bean.block.BlockContent;

public abstract class ItemBlockParentAdThirdPartBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final FrameLayout realContainer;

  @NonNull
  public final TextView title;

  /**
   * Block whose title and data drive the row; null is accepted.
   */
  @Bindable
  public BaseBlock<BlockContent> mViewModel;

  /**
   * Stores the three views it is given; the caller supplies them already found in the inflated
   * layout.
   */
  public ItemBlockParentAdThirdPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar adProgress, FrameLayout realContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adProgress = adProgress;
    this.realContainer = realContainer;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseBlock<BlockContent> ViewModel);

  @Nullable
  public BaseBlock<BlockContent> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockParentAdThirdPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot behave as they do in
    // LayoutInflater.
    return ViewDataBinding.<ItemBlockParentAdThirdPartBinding>inflateInternal(inflater, R.layout.item_block_parent_ad_third_part, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentAdThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached.
    return ViewDataBinding.<ItemBlockParentAdThirdPartBinding>inflateInternal(inflater, R.layout.item_block_parent_ad_third_part, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBlockParentAdThirdPartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockParentAdThirdPartBinding)bind(component, view, R.layout.item_block_parent_ad_third_part);
  }
}
