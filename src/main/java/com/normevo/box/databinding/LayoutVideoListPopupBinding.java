/*
 * Typed access to the views of the layout_video_list_popup layout: a close image and a
 * RecyclerView, handed in through the constructor and kept in final fields. The static inflate
 * overloads either inflate the layout under an optional parent or inflate it detached. The bind
 * overloads wrap a view that already holds that layout. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take one, and every path ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;

public abstract class LayoutVideoListPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views are stored as given with
   * no lookup of their own.
   */
  public LayoutVideoListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoListPopupBinding>inflateInternal(inflater, R.layout.layout_video_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoListPopupBinding>inflateInternal(inflater, R.layout.layout_video_list_popup, null, false, component);
  }

  public static LayoutVideoListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVideoListPopupBinding)bind(component, view, R.layout.layout_video_list_popup);
  }
}
