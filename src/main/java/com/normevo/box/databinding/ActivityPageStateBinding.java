/*
 * Abstract binding for the activity_page_state layout, holding its fail and success buttons and
 * two bindable variables, an activity and a view model, that a subclass sets. The static inflate
 * and bind methods resolve R.layout.activity_page_state through ViewDataBinding, using the default
 * binding component unless one is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.test.pagestate.PageStateActivity;
import com.normevo.box.module.test.pagestate.PageStateViewModel;

public abstract class ActivityPageStateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFail;

  @NonNull
  public final Button btnSuccess;

  /**
   * Read through getComponent; the subclass's setter decides whether assigning it triggers a
   * rebind.
   */
  @Bindable
  public PageStateActivity mComponent;

  @Bindable
  public PageStateViewModel mViewModel;

  /**
   * The buttons arrive in this order from the subclass, which picks them from its mapped bindings
   * array.
   */
  public ActivityPageStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFail, Button btnSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFail = btnFail;
    this.btnSuccess = btnSuccess;
  }

  public abstract void setComponent(@Nullable PageStateActivity component);

  @Nullable
  public PageStateActivity getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable PageStateViewModel viewModel);

  @Nullable
  public PageStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to create the matching concrete binding.
    return ViewDataBinding.<ActivityPageStateBinding>inflateInternal(inflater, R.layout.activity_page_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPageStateBinding>inflateInternal(inflater, R.layout.activity_page_state, null, false, component);
  }

  public static ActivityPageStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPageStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_page_state.
    return (ActivityPageStateBinding)bind(component, view, R.layout.activity_page_state);
  }
}
