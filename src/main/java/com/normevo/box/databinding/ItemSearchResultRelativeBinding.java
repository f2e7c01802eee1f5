/*
 * Base binding for the relative-search result layout. It exposes the title text view and a
 * bindable RelativeSearchSearchResultDataItem, and provides static inflate and bind factories tied
 * to R.layout.item_search_result_relative. The factories without a component argument use
 * DataBindingUtil's default component and delegate to the component-taking versions.
 * ItemSearchResultRelativeBindingImpl implements setViewModel and performs the view updates.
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

import com.normevo.box.R;
import com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem;

public abstract class ItemSearchResultRelativeBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public RelativeSearchSearchResultDataItem mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields; title
   * comes already cast from the bindings array.
   */
  public ItemSearchResultRelativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable RelativeSearchSearchResultDataItem viewModel);

  @Nullable
  public RelativeSearchSearchResultDataItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultRelativeBinding>inflateInternal(inflater, R.layout.item_search_result_relative, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultRelativeBinding>inflateInternal(inflater, R.layout.item_search_result_relative, null, false, component);
  }

  /**
   * Expects a view inflated from item_search_result_relative.
   */
  public static ItemSearchResultRelativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultRelativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultRelativeBinding)bind(component, view, R.layout.item_search_result_relative);
  }
}
