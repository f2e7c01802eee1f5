/*
 * Base type for the item_post_standard_more layout. It holds the mapped ivThumb view and two
 * bindable values, a click listener and a PostContent view model, which subclasses assign in their
 * setters. Each static inflate or bind overload without a component fills in DataBindingUtil's
 * default component. All of them then call ViewDataBinding with the
 * R.layout.item_post_standard_more id, which returns the concrete binding.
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
import com.normevo.box.data.bean.post.PostContent;

public abstract class ItemPostStandardMoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivThumb;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public PostContent mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers; the view is
   * supplied already cast from the mapped binding array.
   */
  public ItemPostStandardMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable PostContent viewModel);

  @Nullable
  public PostContent getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is also added to parent; the parent is used for
    // layout params either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostStandardMoreBinding>inflateInternal(inflater, R.layout.item_post_standard_more, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostStandardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemPostStandardMoreBinding>inflateInternal(inflater, R.layout.item_post_standard_more, null, false, component);
  }

  public static ItemPostStandardMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostStandardMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view that was already
    // inflated.
    return (ItemPostStandardMoreBinding)bind(component, view, R.layout.item_post_standard_more);
  }
}
