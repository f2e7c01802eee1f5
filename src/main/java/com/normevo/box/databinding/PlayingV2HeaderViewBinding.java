/*
 * Typed access to the views of the playing_v2_header_view layout, plus two bindable references: a
 * PlayingFragmentV2 as component and a PlayingViewModelV2 as view model. Seventeen views arrive
 * through the constructor and stay in final fields. The two references start null and change only
 * through the abstract setters, whose subclass decides what a set does, while the getters just
 * return the fields. Static inflate overloads build the layout under an optional parent or
 * detached, and bind wraps a view that already holds it; the overloads without a component use
 * DataBindingUtil's default and pass it to the ones that take one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2;
import com.normevo.box.module.home.playing.v2.PlayingViewModelV2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class PlayingV2HeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final QMUIRoundLinearLayout qrllContainer;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvCash1;

  @NonNull
  public final TextView tvCash2;

  @NonNull
  public final QMUIRoundButton tvCash3;

  @NonNull
  public final TextView tvExchange1;

  @NonNull
  public final TextView tvExchange2;

  @NonNull
  public final QMUIRoundButton tvExchange3;

  @NonNull
  public final TextView tvToday1;

  @NonNull
  public final TextView tvToday2;

  @NonNull
  public final QMUIRoundButton tvToday3;

  @Bindable
  public PlayingFragmentV2 mComponent;

  @Bindable
  public PlayingViewModelV2 mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views must be passed in the same
   * order as the fields they fill, since each is assigned by position.
   */
  public PlayingV2HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridRecyclerView,
      ImageView ivCover,
      View line1,
      View line2,
      QMUIRoundLinearLayout qrllContainer,
      TextSwitcher textSwitcher,
      TextView title,
      View topBg,
      TextView tvCash1,
      TextView tvCash2,
      QMUIRoundButton tvCash3,
      TextView tvExchange1,
      TextView tvExchange2,
      QMUIRoundButton tvExchange3,
      TextView tvToday1,
      TextView tvToday2,
      QMUIRoundButton tvToday3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridRecyclerView = gridRecyclerView;
    this.ivCover = ivCover;
    this.line1 = line1;
    this.line2 = line2;
    this.qrllContainer = qrllContainer;
    this.textSwitcher = textSwitcher;
    this.title = title;
    this.topBg = topBg;
    this.tvCash1 = tvCash1;
    this.tvCash2 = tvCash2;
    this.tvCash3 = tvCash3;
    this.tvExchange1 = tvExchange1;
    this.tvExchange2 = tvExchange2;
    this.tvExchange3 = tvExchange3;
    this.tvToday1 = tvToday1;
    this.tvToday2 = tvToday2;
    this.tvToday3 = tvToday3;
  }

  /**
   * Abstract, so storing into mComponent and any refresh that follows are left to the subclass;
   * getComponent only reads the field and returns null until a value is stored.
   */
  public abstract void setComponent(@Nullable PlayingFragmentV2 component);

  @Nullable
  public PlayingFragmentV2 getComponent() {
    return mComponent;
  }

  /**
   * Same contract as setComponent, applied to mViewModel and getViewModel.
   */
  public abstract void setViewModel(@Nullable PlayingViewModelV2 viewModel);

  @Nullable
  public PlayingViewModelV2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent still supplies layout params, but
    // the inflated view is not added to it.
    return ViewDataBinding.<PlayingV2HeaderViewBinding>inflateInternal(inflater, R.layout.playing_v2_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingV2HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayingV2HeaderViewBinding>inflateInternal(inflater, R.layout.playing_v2_header_view, null, false, component);
  }

  public static PlayingV2HeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingV2HeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayingV2HeaderViewBinding)bind(component, view, R.layout.playing_v2_header_view);
  }
}
