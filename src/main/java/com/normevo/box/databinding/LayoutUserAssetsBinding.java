/*
 * Declares the abstract data-binding type for the user assets layout. It exposes an avatar image
 * view and two round buttons, and holds two bindable variables: an AwUserInfo and a
 * View.OnClickListener. The concrete subclass implements both setters and supplies the three views
 * to the constructor. Every static inflate and bind method targets R.layout.layout_user_assets,
 * and the forms without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component-taking forms.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutUserAssetsBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final QMUIRoundButton gotoMission;

  @NonNull
  public final QMUIRoundButton withdraw;

  @Bindable
  public AwUserInfo mViewModel;

  /**
   * Stored for the layout's binding expressions. getOnClickListener returns it and is null until
   * the setter runs; nothing in this class attaches it to the buttons itself.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public LayoutUserAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, QMUIRoundButton gotoMission, QMUIRoundButton withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.gotoMission = gotoMission;
    this.withdraw = withdraw;
  }

  public abstract void setViewModel(@Nullable AwUserInfo viewModel);

  @Nullable
  public AwUserInfo getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserAssetsBinding>inflateInternal(inflater, R.layout.layout_user_assets, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attach false, so the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<LayoutUserAssetsBinding>inflateInternal(inflater, R.layout.layout_user_assets, null, false, component);
  }

  public static LayoutUserAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the given view using the layout_user_assets id and casts it to
    // this type.
    return (LayoutUserAssetsBinding)bind(component, view, R.layout.layout_user_assets);
  }
}
