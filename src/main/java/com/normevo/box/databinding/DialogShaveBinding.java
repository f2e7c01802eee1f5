/*
 * Gives typed access to the thirteen id'd views of the dialog_shave layout, including a ShaveView
 * widget, three round buttons and several text views. The constructor receives the views already
 * found and stores each in a final field, so they are fixed for the life of the binding. Every
 * static inflate and bind method resolves through ViewDataBinding with R.layout.dialog_shave. The
 * overloads without a component argument fill in DataBindingUtil's default component and then call
 * the deprecated overloads that take one explicitly.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.widget.ShaveView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DialogShaveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final QMUIRoundButton continuePlay;

  @NonNull
  public final TextView cost;

  @NonNull
  public final QMUIRoundButton doubleReward;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView loading;

  @NonNull
  public final QMUIRoundButton receiveReward;

  @NonNull
  public final TextView restSeconds;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView sender;

  @NonNull
  public final ShaveView shave;

  @NonNull
  public final FrameLayout shaveLayout;

  /**
   * The views are assigned directly with no lookup or null check, so the caller must supply them
   * in the parameter order shown, which is alphabetical by field name.
   */
  public DialogShaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView close,
      QMUIRoundButton continuePlay,
      TextView cost,
      QMUIRoundButton doubleReward,
      ImageView icon,
      TextView loading,
      QMUIRoundButton receiveReward,
      TextView restSeconds,
      TextView rewardTitle,
      TextView sender,
      ShaveView shave,
      FrameLayout shaveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.close = close;
    this.continuePlay = continuePlay;
    this.cost = cost;
    this.doubleReward = doubleReward;
    this.icon = icon;
    this.loading = loading;
    this.receiveReward = receiveReward;
    this.restSeconds = restSeconds;
    this.rewardTitle = rewardTitle;
    this.sender = sender;
    this.shave = shave;
    this.shaveLayout = shaveLayout;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters, and the caller must add
   * the returned root to the hierarchy.
   */
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShaveBinding>inflateInternal(inflater, R.layout.dialog_shave, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the dialog content is
   * placed.
   */
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attaching to the shared inflateInternal call.
   */
  @Deprecated
  @NonNull
  public static DialogShaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShaveBinding>inflateInternal(inflater, R.layout.dialog_shave, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from dialog_shave, using the default component.
   */
  public static DialogShaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned for the dialog_shave layout id to this type.
   */
  @Deprecated
  public static DialogShaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShaveBinding)bind(component, view, R.layout.dialog_shave);
  }
}
