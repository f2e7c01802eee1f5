/*
 * Gives typed access to the seven id'd views of the dialog_redpack layout, held in final fields
 * set once by the constructor. Every static inflate and bind method ends in a ViewDataBinding call
 * with R.layout.dialog_redpack, and the result is returned as this abstract type. The no-component
 * overloads fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one.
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

public abstract class DialogRedpackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView cost;

  @NonNull
  public final FrameLayout redpack;

  @NonNull
  public final TextView restSeconds;

  @NonNull
  public final TextView restTimes;

  @NonNull
  public final QMUIRoundButton watchVideoTask;

  /**
   * Stores the views it is given without any lookup or null check, so a caller that passes null
   * gets a null field.
   */
  public DialogRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView close,
      TextView cost,
      FrameLayout redpack,
      TextView restSeconds,
      TextView restTimes,
      QMUIRoundButton watchVideoTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.close = close;
    this.cost = cost;
    this.redpack = redpack;
    this.restSeconds = restSeconds;
    this.restTimes = restTimes;
    this.watchVideoTask = watchVideoTask;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned view itself.
   */
  @NonNull
  public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedpackBinding>inflateInternal(inflater, R.layout.dialog_redpack, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is detached until the caller
   * places it in a window or container.
   */
  @NonNull
  public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedpackBinding>inflateInternal(inflater, R.layout.dialog_redpack, null, false, component);
  }

  /**
   * Expects a view already inflated from dialog_redpack, because the lookup is keyed to that
   * layout id.
   */
  public static DialogRedpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedpackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedpackBinding)bind(component, view, R.layout.dialog_redpack);
  }
}
