/*
 * Declares the typed view handles and bindable variables for the layout_community_header layout,
 * along with static ways to get a binding: inflate overloads create the layout from its resource,
 * and bind overloads wrap a view that is already inflated. The short overloads pass
 * DataBindingUtil's default component down to the longer forms, which hand the work to
 * ViewDataBinding. Concrete subclasses implement the setters, so changes to the view-model or
 * listener should go through them rather than through the public fields.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class LayoutCommunityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MarketInfo mViewModel;

  /**
   * Receives the icon, memo and name views already located and cast by the subclass, and only
   * stores them. The root and local field count go to ViewDataBinding unchanged.
   */
  public LayoutCommunityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 icon, TextView memo, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.memo = memo;
    this.name = name;
  }

  /**
   * Abstract so the concrete binding decides whether a change schedules a rebind; the getters
   * below only read the stored fields.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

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
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityHeaderBinding>inflateInternal(inflater, R.layout.layout_community_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityHeaderBinding>inflateInternal(inflater, R.layout.layout_community_header, null, false, component);
  }

  public static LayoutCommunityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_community_header.
    return (LayoutCommunityHeaderBinding)bind(component, view, R.layout.layout_community_header);
  }
}
