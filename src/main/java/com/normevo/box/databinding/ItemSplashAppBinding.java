/*
 * Declares the binding for item_splash_app: a rounded cover image, a state icon and a bindable
 * MarketInfo view model. getViewModel returns the field. The abstract setViewModel is left to the
 * subclass, which also listens to the model's checked state. The overloads without a component
 * fetch DataBindingUtil's default component and pass the item_splash_app layout id to
 * inflateInternal or the superclass bind. bind casts its result, so the view must come from that
 * layout.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemSplashAppBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView cover;

  @NonNull
  public final ImageView ivState;

  /**
   * May be null. The subclass then leaves cover and title empty and shows the unchecked icon.
   */
  @Bindable
  public MarketInfo mViewModel;

  /**
   * _localFieldCount reserves slots for observables the subclass listens to.
   */
  public ItemSplashAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView cover, ImageView ivState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.ivState = ivState;
  }

  public abstract void setViewModel(@Nullable MarketInfo viewModel);

  @Nullable
  public MarketInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true; otherwise it just supplies layout params.
    return ViewDataBinding.<ItemSplashAppBinding>inflateInternal(inflater, R.layout.item_splash_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<ItemSplashAppBinding>inflateInternal(inflater, R.layout.item_splash_app, null, false, component);
  }

  public static ItemSplashAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSplashAppBinding)bind(component, view, R.layout.item_splash_app);
  }
}
