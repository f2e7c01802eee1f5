/*
 * Abstract binding for the layout_base_bottom_list layout. It has no variables and only exposes
 * the RecyclerView, which the concrete subclass passes in. The static inflate overloads inflate
 * that layout and return its binding, and bind wraps a view that already exists, using
 * DataBindingUtil's default component when none is given.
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

public abstract class LayoutBaseBottomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutBaseBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The base class records the root and slot count before the RecyclerView field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutBaseBottomListBinding>inflateInternal(inflater, R.layout.layout_base_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<LayoutBaseBottomListBinding>inflateInternal(inflater, R.layout.layout_base_bottom_list, null, false, component);
  }

  public static LayoutBaseBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_base_bottom_list.
    return (LayoutBaseBottomListBinding)bind(component, view, R.layout.layout_base_bottom_list);
  }
}
