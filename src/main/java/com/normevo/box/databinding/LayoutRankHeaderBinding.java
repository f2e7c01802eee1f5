/*
 * Declares the abstract data-binding type for the rank header layout, which carries one bindable
 * String and exposes no views. Each static inflate and bind entry point resolves to
 * R.layout.layout_rank_header. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking forms, which call
 * ViewDataBinding.inflateInternal or bind. The concrete subclass implements setViewModel.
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

public abstract class LayoutRankHeaderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty. Assigning this
   * field directly leaves the text unchanged until the binding is invalidated.
   */
  @Bindable
  public String mViewModel;

  public LayoutRankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRankHeaderBinding>inflateInternal(inflater, R.layout.layout_rank_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the inflated tree unparented, so the caller has to
    // add it to a container.
    return ViewDataBinding.<LayoutRankHeaderBinding>inflateInternal(inflater, R.layout.layout_rank_header, null, false, component);
  }

  public static LayoutRankHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRankHeaderBinding)bind(component, view, R.layout.layout_rank_header);
  }
}
