/*
 * Declares the abstract data-binding type for the search tab layout: it exposes the name TextView
 * and holds two bindable variables, a Facet and a MutableLiveData that marks the current
 * selection. All static inflate and bind methods target R.layout.layout_search_tab, and the short
 * forms add the default binding component. The concrete subclass implements both setters and
 * passes in the name view.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.R;
import com.normevo.box.data.bean.search.Facet;

public abstract class LayoutSearchTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @Bindable
  public Facet mViewModel;

  /**
   * Raw-typed holder whose value the subclass compares by reference with mViewModel to choose the
   * title color. Setting it through setSelectTag also registers an observer; assigning the field
   * directly does not.
   */
  @Bindable
  public MutableLiveData mSelectTag;

  public LayoutSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setViewModel(@Nullable Facet viewModel);

  @Nullable
  public Facet getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectTag(@Nullable MutableLiveData selectTag);

  @Nullable
  public MutableLiveData getSelectTag() {
    return mSelectTag;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTabBinding>inflateInternal(inflater, R.layout.layout_search_tab, null, false, component);
  }

  public static LayoutSearchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_tab, since bind looks up the
    // binding by that layout id.
    return (LayoutSearchTabBinding)bind(component, view, R.layout.layout_search_tab);
  }
}
