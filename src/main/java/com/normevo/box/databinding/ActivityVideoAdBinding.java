/*
 * Declares the abstract data-binding entry point for the video ad layout. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_video_ad. The
 * non-deprecated overloads only add DataBindingUtil's default component. No variables or view
 * fields are declared, so a concrete subclass does all binding work.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public abstract class ActivityVideoAdBinding extends ViewDataBinding {
  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot is passed through, so when it is true the returned binding's root is already
    // added to root.
    return (ActivityVideoAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflated without a parent, so the caller must attach the root view itself.
    return (ActivityVideoAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_ad, null, false, bindingComponent);
  }

  public static ActivityVideoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityVideoAdBinding)bind(bindingComponent, view, R.layout.activity_video_ad);
  }

  /**
   * _localFieldCount is the number of observable fields the subclass registers; it is forwarded
   * unchanged.
   */
  public ActivityVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
