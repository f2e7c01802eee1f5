/*
 * Abstract binding type for the fragment_luttery layout that declares no view fields or variables,
 * so its only job is to create or attach instances, each inflate overload routing to
 * inflateInternal with R.layout.fragment_luttery and each bind checking an already inflated view
 * against that same layout id.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public abstract class FragmentLutteryBinding extends ViewDataBinding {
  public FragmentLutteryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters and the returned root is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLutteryBinding>inflateInternal(inflater, R.layout.fragment_luttery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLutteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is inflated without layout parameters from any
    // container.
    return ViewDataBinding.<FragmentLutteryBinding>inflateInternal(inflater, R.layout.fragment_luttery, null, false, component);
  }

  public static FragmentLutteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLutteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_luttery, because the lookup is keyed
    // by that layout id.
    return (FragmentLutteryBinding)bind(component, view, R.layout.fragment_luttery);
  }
}
