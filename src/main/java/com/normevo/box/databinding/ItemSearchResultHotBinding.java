/*
 * Base binding for the hot-search result layout. It exposes the title text view and the bindable
 * view model, and offers static inflate and bind factories that resolve
 * R.layout.item_search_result_hot through ViewDataBinding. The forms without a component argument
 * fill in DataBindingUtil's default component and delegate to the component-taking forms. The
 * subclass ItemSearchResultHotBindingImpl performs the actual view updates in its setViewModel.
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
import com.normevo.box.data.bean.search.HotSearchSearchResultDataItem;

public abstract class ItemSearchResultHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public HotSearchSearchResultDataItem mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; title arrives already
   * cast from the mapped bindings array.
   */
  public ItemSearchResultHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable HotSearchSearchResultDataItem viewModel);

  @Nullable
  public HotSearchSearchResultDataItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultHotBinding>inflateInternal(inflater, R.layout.item_search_result_hot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultHotBinding>inflateInternal(inflater, R.layout.item_search_result_hot, null, false, component);
  }

  /**
   * Expects a view already inflated from item_search_result_hot.
   */
  public static ItemSearchResultHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultHotBinding)bind(component, view, R.layout.item_search_result_hot);
  }
}
