/*
 * Gives typed access to the five id'd views of the dialog_speed layout: an ad frame, a close
 * image, two round buttons and a text view. The constructor stores the views it receives in final
 * fields. Every static inflate and bind method resolves the binding through ViewDataBinding with
 * R.layout.dialog_speed. The overloads without a component fill in DataBindingUtil's default
 * component before delegating.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DialogSpeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final QMUIRoundButton gotoAd;

  @NonNull
  public final QMUIRoundButton gotoSpeedDownload;

  @NonNull
  public final TextView restSeconds;

  /**
   * Stores the given views as they are, so their order must line up with the parameter list.
   */
  public DialogSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView close,
      QMUIRoundButton gotoAd,
      QMUIRoundButton gotoSpeedDownload,
      TextView restSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.close = close;
    this.gotoAd = gotoAd;
    this.gotoSpeedDownload = gotoSpeedDownload;
    this.restSeconds = restSeconds;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. Otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root has no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, null, false, component);
  }

  /**
   * The view must come from dialog_speed, because the lookup uses that layout id.
   */
  public static DialogSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSpeedBinding)bind(component, view, R.layout.dialog_speed);
  }
}
