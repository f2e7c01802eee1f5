/*
 * Declares the abstract binding for the fans list row. It holds the avatar, follow button and
 * nickname views, plus two bindable variables, a click listener and the AwUserInfo shown in the
 * row. Its static inflate and bind factories pass R.layout.item_fans to ViewDataBinding, which
 * returns the concrete binding. Writes to either variable go through abstract setters so the
 * subclass can flag the change and rebind.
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
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemFansBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final TextView nickname;

  /**
   * Read through getOnClickListener; assigning it directly skips the dirty flag, and the views
   * would not update.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The user whose avatar and nickname executeBindings reads.
   */
  @Bindable
  public AwUserInfo mViewModel;

  /**
   * The view arguments must arrive in avatar, follow, nickname order, already cast from the mapped
   * bindings array.
   */
  public ItemFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, QMUIRoundButton follow, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.follow = follow;
    this.nickname = nickname;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable AwUserInfo viewModel);

  @Nullable
  public AwUserInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_fans into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFansBinding>inflateInternal(inflater, R.layout.item_fans, null, false, component);
  }

  public static ItemFansBinding bind(@NonNull View view) {
    // For a view already inflated from item_fans; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFansBinding)bind(component, view, R.layout.item_fans);
  }
}
