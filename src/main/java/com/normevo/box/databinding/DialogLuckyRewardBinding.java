/*
 * Typed access to the dialog_lucky_reward layout, which holds eleven views in final fields: a
 * FrameLayout, two ImageViews, a QMUIRoundFrameLayout and seven TextViews. The concrete subclass
 * finds them by id and passes them to the constructor once. There are no bindable variables, so
 * any content must be set on these fields directly. The inflate and bind overloads reach the
 * library with this layout id, and those without a component use DataBindingUtil's default.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class DialogLuckyRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final QMUIRoundFrameLayout doubleReward;

  @NonNull
  public final TextView doubleRewardTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView restSeconds;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView withdraw;

  /**
   * Parameters arrive in the order the subclass casts its slots 1 to 11. The seven TextView
   * parameters share a type, so a swapped argument compiles but wires the wrong view.
   */
  public DialogLuckyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView close,
      TextView continuePlay,
      QMUIRoundFrameLayout doubleReward,
      TextView doubleRewardTxt,
      ImageView icon,
      TextView name,
      TextView restSeconds,
      TextView sender,
      TextView title,
      TextView withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.close = close;
    this.continuePlay = continuePlay;
    this.doubleReward = doubleReward;
    this.doubleRewardTxt = doubleRewardTxt;
    this.icon = icon;
    this.name = name;
    this.restSeconds = restSeconds;
    this.sender = sender;
    this.title = title;
    this.withdraw = withdraw;
  }

  @NonNull
  public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root, as in LayoutInflater.
    return ViewDataBinding.<DialogLuckyRewardBinding>inflateInternal(inflater, R.layout.dialog_lucky_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so the caller must add the root to its own view tree.
    return ViewDataBinding.<DialogLuckyRewardBinding>inflateInternal(inflater, R.layout.dialog_lucky_reward, null, false, component);
  }

  public static DialogLuckyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout to this type.
    return (DialogLuckyRewardBinding)bind(component, view, R.layout.dialog_lucky_reward);
  }
}
