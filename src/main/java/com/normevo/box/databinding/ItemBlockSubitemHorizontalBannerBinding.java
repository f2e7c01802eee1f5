/*
 * Exposes typed references to the views of the horizontal banner item layout, along with two
 * bindable variables: a banner block content model and a click listener. Instances come only from
 * the static inflate and bind methods, which hand the item_block_subitem_horizontal_banner layout
 * to ViewDataBinding. The concrete subclass supplies the setters that store each variable and
 * schedule a rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.block.BigBannerBlockContent;
import com.normevo.box.widget.DownloadProgressView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemHorizontalBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContent;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final ConstraintLayout layoutBannerApp;

  @NonNull
  public final FrameLayout layoutBannerMedia;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tag;

  /**
   * Holds the last model passed to setViewModel and is null until one is set. The subclass writes
   * it before marking itself dirty, so the next binding pass reads the new value.
   */
  @Bindable
  public BigBannerBlockContent mViewModel;

  /**
   * The listener the subclass attaches to the clickable containers. A null value is stored as is
   * and cleared from those views on the next pass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass passes views it already looked up in the inflated hierarchy. _localFieldCount is
   * the number of observable fields it tracks, which the superclass needs before any registration
   * happens.
   */
  public ItemBlockSubitemHorizontalBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bannerContent, DownloadProgressView btAndroid,
      ImageView cover, ImageView coverBg, PlayerView exoPlayerView, QMUIRadiusImageView icon,
      ConstraintLayout layoutBannerApp, FrameLayout layoutBannerMedia, TextView name, TextView size,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContent = bannerContent;
    this.btAndroid = btAndroid;
    this.cover = cover;
    this.coverBg = coverBg;
    this.exoPlayerView = exoPlayerView;
    this.icon = icon;
    this.layoutBannerApp = layoutBannerApp;
    this.layoutBannerMedia = layoutBannerMedia;
    this.name = name;
    this.size = size;
    this.tag = tag;
  }

  /**
   * The implementation only stores the model, sets a dirty bit and requests a rebind, so views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable BigBannerBlockContent viewModel);

  @Nullable
  public BigBannerBlockContent getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates with the default binding component and no parent, so the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static ItemBlockSubitemHorizontalBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new view
   * is also added to it.
   */
  @NonNull
  public static ItemBlockSubitemHorizontalBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemHorizontalBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemHorizontalBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemHorizontalBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSubitemHorizontalBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_banner, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the banner item layout, using the default binding
   * component.
   */
  public static ItemBlockSubitemHorizontalBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemHorizontalBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockSubitemHorizontalBannerBinding)bind(component, view, R.layout.item_block_subitem_horizontal_banner);
  }
}
