/*
 * Declares typed handles for the named views of layout_content_market, a bindable click listener
 * and MarketInfo, and static factories that inflate the layout or bind to a view already inflated.
 * Overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the longer overloads, which pass the layout resource to ViewDataBinding. The setters are
 * abstract so the concrete binding can flag the change and schedule a rebind; the getters only
 * return the stored fields.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class LayoutContentMarketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout app;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final TextView desc;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout h5Open;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout open;

  @NonNull
  public final Space space;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * The views arrive already located and cast by the subclass. The constructor only stores them,
   * so none is looked up again later.
   */
  public LayoutContentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout app, DownloadProgressView btAndroid, TextView desc,
      QMUIRoundFrameLayout h5Open, QMUIRadiusImageView2 icon, TextView name,
      QMUIRoundFrameLayout open, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app = app;
    this.btAndroid = btAndroid;
    this.desc = desc;
    this.h5Open = h5Open;
    this.icon = icon;
    this.name = name;
    this.open = open;
    this.space = space;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Implementations must mark the change as dirty. If mViewModel is written directly, no flag is
   * set and the views keep their old content.
   */
  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets inflation use the parent's layout parameters; attachToRoot decides whether
    // the inflated view is also added to that parent.
    return ViewDataBinding.<LayoutContentMarketBinding>inflateInternal(inflater, R.layout.layout_content_market, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutContentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContentMarketBinding>inflateInternal(inflater, R.layout.layout_content_market, null, false, component);
  }

  public static LayoutContentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContentMarketBinding)bind(component, view, R.layout.layout_content_market);
  }
}
