/*
 * Abstract binding for the fragment_task_center layout: it exposes the included sign-in binding,
 * the recycler view and the top container as final fields and holds a TaskCenterFragment and a
 * TaskCenterViewModel as bindable variables. The constructor receives those references already
 * resolved, the two setters are abstract for a concrete subclass to fill in, and the static
 * inflate and bind overloads produce instances for R.layout.fragment_task_center.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment;
import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel;

public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  /**
   * A child binding object, not a plain view, so callers can set its own variables.
   */
  @NonNull
  public final LayoutSignBinding icSign;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Read back by getComponent; meant to change only through setComponent.
   */
  @Bindable
  public TaskCenterFragment mComponent;

  /**
   * Read back by getViewModel; meant to change only through setViewModel.
   */
  @Bindable
  public TaskCenterViewModel mViewModel;

  public FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSignBinding icSign,
      RecyclerView recyclerView,
      LinearLayout topContainer) {
    // The base class is set up with the observable slot count before the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icSign = icSign;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
  }

  public abstract void setComponent(@Nullable TaskCenterFragment component);

  @Nullable
  public TaskCenterFragment getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable TaskCenterViewModel viewModel);

  @Nullable
  public TaskCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding the root to the caller, while the parent still provides
    // layout parameters.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is inflated without container layout parameters.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, null, false, component);
  }

  public static FragmentTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_task_center, as the lookup uses that
    // layout id.
    return (FragmentTaskCenterBinding)bind(component, view, R.layout.fragment_task_center);
  }
}
