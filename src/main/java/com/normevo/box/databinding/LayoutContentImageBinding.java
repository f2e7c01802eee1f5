/*
 * Declares the single image view and the bindable ImageInfo for layout_content_image, plus static
 * factories that either inflate that layout or bind to an existing view. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * longer forms, which call into ViewDataBinding. The concrete subclass implements setViewModel so
 * that an assignment can schedule a rebind.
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

import com.normevo.box.R;
import com.normevo.box.data.bean.ImageInfo;

public abstract class LayoutContentImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  public ImageInfo mViewModel;

  /**
   * Stores the image view handed in by the subclass; the root and local field count pass to
   * ViewDataBinding unchanged.
   */
  public LayoutContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable ImageInfo viewModel);

  @Nullable
  public ImageInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentImageBinding>inflateInternal(inflater, R.layout.layout_content_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<LayoutContentImageBinding>inflateInternal(inflater, R.layout.layout_content_image, null, false, component);
  }

  public static LayoutContentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContentImageBinding)bind(component, view, R.layout.layout_content_image);
  }
}
