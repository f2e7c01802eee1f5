/*
 * Declares the binding for the item_post_imagevideo layout: a DeletableEditText edMemo, a delete
 * button ivDelete and a thumbnail ivThumb, together with a PostContent view model and a click
 * listener as bindable variables. Creation goes through the static inflate and bind overloads, and
 * each ends in ViewDataBinding.inflateInternal or bind with R.layout.item_post_imagevideo. When no
 * component is given, they use the default DataBindingComponent. The abstract setters leave change
 * tracking and view updates to a subclass, while the getters return the last stored values.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemPostImagevideoBinding extends ViewDataBinding {
  @NonNull
  public final DeletableEditText edMemo;

  @NonNull
  public final QMUIAlphaImageButton ivDelete;

  @NonNull
  public final QMUIRadiusImageView2 ivThumb;

  /**
   * Null until a setter runs; the subclass setter both stores it here and marks it dirty.
   */
  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive already cast from the inflated tree; _localFieldCount sizes the observable
   * slots, and the subclass passes 1.
   */
  public ItemPostImagevideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeletableEditText edMemo, QMUIAlphaImageButton ivDelete, QMUIRadiusImageView2 ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMemo = edMemo;
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
  }

  public abstract void setViewModel(@Nullable PostContent viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public PostContent getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostImagevideoBinding>inflateInternal(inflater, R.layout.item_post_imagevideo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostImagevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemPostImagevideoBinding>inflateInternal(inflater, R.layout.item_post_imagevideo, null, false, component);
  }

  public static ItemPostImagevideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostImagevideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_post_imagevideo layout for the cast to hold.
    return (ItemPostImagevideoBinding)bind(component, view, R.layout.item_post_imagevideo);
  }
}
