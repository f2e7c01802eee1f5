/*
 * Declares the binding type for the backpack fragment layout: a final RecyclerView and a bindable
 * UserListViewModel, with FragmentBackpackBindingImpl supplying the binding logic. Every inflate
 * and bind method targets R.layout.fragment_backpack. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;

import app.user.list.UserListViewModel;

public abstract class FragmentBackpackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  public UserListViewModel mViewModel;

  public FragmentBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's observer slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable UserListViewModel viewModel);

  @Nullable
  public UserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component here so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackpackBinding>inflateInternal(inflater, R.layout.fragment_backpack, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<FragmentBackpackBinding>inflateInternal(inflater, R.layout.fragment_backpack, null, false, component);
  }

  @NonNull
  public static FragmentBackpackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackpackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, naming fragment_backpack as its layout.
    return (FragmentBackpackBinding)bind(component, view, R.layout.fragment_backpack);
  }
}
