/*
 * Abstract binding for the item_search_hot_txt layout with one String variable, which the concrete
 * subclass writes through setViewModel. The static inflate overloads inflate that layout and
 * return its binding, and bind attaches a binding to a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component.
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

public abstract class ItemSearchHotTxtBinding extends ViewDataBinding {
  /**
   * Read by the layout's expressions and by getViewModel. It is null until the subclass's setter
   * first runs.
   */
  @Bindable
  public String mViewModel;

  public ItemSearchHotTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, following the attach flag, and
    // returns the binding of its root.
    return ViewDataBinding.<ItemSearchHotTxtBinding>inflateInternal(inflater, R.layout.item_search_hot_txt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHotTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a view tree.
    return ViewDataBinding.<ItemSearchHotTxtBinding>inflateInternal(inflater, R.layout.item_search_hot_txt, null, false, component);
  }

  public static ItemSearchHotTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_hot_txt.
    return (ItemSearchHotTxtBinding)bind(component, view, R.layout.item_search_hot_txt);
  }
}
