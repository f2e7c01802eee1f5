/*
 * Abstract binding for the item_search_result_app row. It keeps final references to the row's
 * views and two bindable variables: a click listener and an AppSearchResultDataItem. The concrete
 * subclass implements both setters and decides which views each one updates. The static inflate
 * and bind methods create or attach a binding for that layout, using DataBindingUtil's default
 * component when none is given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.search.AppSearchResultDataItem;
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemSearchResultAppBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor from the views the
   * subclass found, so it stays fixed for the binding's life.
   */
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final TextView category;

  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Returned by getOnClickListener. It stays null until setOnClickListener runs.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Returned by getViewModel. It stays null until setViewModel runs.
   */
  @Bindable
  public AppSearchResultDataItem mViewModel;

  /**
   * The view arguments must arrive in this parameter order. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  public ItemSearchResultAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadProgressView btAndroid,
      TextView category,
      QMUIRadiusImageView2 icon,
      View line,
      TextView memo,
      TextView name,
      Barrier secondLineBarrier,
      TextView size,
      LinearLayout tagLayout) {
    // The base class gets the root and slot count first; the view fields are assigned after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAndroid = btAndroid;
    this.category = category;
    this.icon = icon;
    this.line = line;
    this.memo = memo;
    this.name = name;
    this.secondLineBarrier = secondLineBarrier;
    this.size = size;
    this.tagLayout = tagLayout;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable AppSearchResultDataItem viewModel);

  @Nullable
  public AppSearchResultDataItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_result_app under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemSearchResultAppBinding>inflateInternal(inflater, R.layout.item_search_result_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and its layout params are not set from a
    // parent.
    return ViewDataBinding.<ItemSearchResultAppBinding>inflateInternal(inflater, R.layout.item_search_result_app, null, false, component);
  }

  public static ItemSearchResultAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_result_app.
    return (ItemSearchResultAppBinding)bind(component, view, R.layout.item_search_result_app);
  }
}
