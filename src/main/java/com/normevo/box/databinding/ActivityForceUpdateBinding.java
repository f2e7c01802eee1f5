/*
 * Declares the view fields and the two bindable variables, an XForceUpdateActivity and an
 * UpdateViewModel, for the activity_force_update data-binding layout. The setters are abstract and
 * left to a concrete subclass, which must also update the protected state the getters read. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * the same layout id. The two-argument-free forms fill in DataBindingUtil's default component,
 * while the deprecated forms take an explicit one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.update.XForceUpdateActivity;

import update.dialog.UpdateViewModel;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout statesRoot;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  /**
   * Read by getComponent and written by the subclass's setComponent. The Bindable annotation lets
   * the setter's property-change notification refer to this variable.
   */
  @Bindable
  public XForceUpdateActivity mComponent;

  @Bindable
  public UpdateViewModel mViewModel;

  /**
   * The local field count is handed straight to ViewDataBinding; the six views come from whoever
   * maps the layout, in this parameter order.
   */
  public ActivityForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSubmit, ProgressBar progress, FrameLayout statesRoot, TextView tvMemo,
      TextView tvProgress, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.progress = progress;
    this.statesRoot = statesRoot;
    this.tvMemo = tvMemo;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }

  public abstract void setComponent(@Nullable XForceUpdateActivity component);

  @Nullable
  public XForceUpdateActivity getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, through the deprecated single-component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. With attachToRoot true, root
    // must be the parent that receives the view.
    return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForceUpdateBinding>inflateInternal(inflater, R.layout.activity_force_update, null, false, component);
  }

  public static ActivityForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from another layout cannot yield this type, so the cast assumes the view was
    // inflated from activity_force_update.
    return (ActivityForceUpdateBinding) bind(component, view, R.layout.activity_force_update);
  }
}
