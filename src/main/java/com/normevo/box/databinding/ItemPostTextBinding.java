/*
 * Base type for the item_post_text layout. It exposes the mapped edMemo editor and three bindable
 * values: a key listener, a focus-change listener and a PostContent view model. The concrete
 * subclass assigns these in its setters and applies them in executeBindings. Each static inflate
 * or bind overload without a component uses DataBindingUtil's default component, and every
 * overload passes the R.layout.item_post_text id to ViewDataBinding to build the binding.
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
import com.normevo.box.data.bean.post.PostContent;
import com.normevo.box.widget.DeletableEditText;

public abstract class ItemPostTextBinding extends ViewDataBinding {

  @NonNull
  public final DeletableEditText edMemo;

  @Bindable
  public View.OnKeyListener mOnKeyListener;

  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnFocusChangeListener mOnFocusChangeListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; edMemo is passed in
   * already cast from the mapped binding array.
   */
  public ItemPostTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeletableEditText edMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMemo = edMemo;
  }

  public abstract void setOnKeyListener(@Nullable View.OnKeyListener onKeyListener);

  @Nullable
  public View.OnKeyListener getOnKeyListener() {
    return mOnKeyListener;
  }

  public abstract void setViewModel(@Nullable PostContent viewModel);

  @Nullable
  public PostContent getViewModel() {
    return mViewModel;
  }

  /**
   * Each abstract setter is expected to store its value and mark it dirty so the next
   * executeBindings pass reapplies it to edMemo.
   */
  public abstract void setOnFocusChangeListener(
      @Nullable View.OnFocusChangeListener onFocusChangeListener);

  @Nullable
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return mOnFocusChangeListener;
  }

  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Passes both the parent and attachToParent through, so the root is only added to the parent
    // when attachToParent is true.
    return ViewDataBinding.<ItemPostTextBinding>inflateInternal(inflater, R.layout.item_post_text, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostTextBinding>inflateInternal(inflater, R.layout.item_post_text, null, false, component);
  }

  public static ItemPostTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view that already exists.
    return (ItemPostTextBinding)bind(component, view, R.layout.item_post_text);
  }
}
