/*
 * Declares the binding for the item_post_standard layout. It exposes six views found in the
 * inflated tree: two ImageViews, a QMUIRadiusImageView2 thumbnail, a RelativeLayout, a ProgressBar
 * and a TextView. It also holds a PostContent view model and a click listener as bindable
 * variables. The static inflate and bind overloads resolve R.layout.item_post_standard through
 * ViewDataBinding.inflateInternal or bind, using the default DataBindingComponent when none is
 * given. How values reach the views is left to a subclass through the abstract setters, while the
 * getters only return the stored fields.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.post.PostContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemPostStandardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView2 ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layUploadProgress;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvUpload;

  /**
   * Stored by the subclass setter and returned as is by getViewModel; null before the first set.
   */
  @Bindable
  public PostContent mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views are passed in already cast, in the order ivDelete, ivThumb, ivVideo,
   * layUploadProgress, pbUpload, tvUpload; each final field stays fixed for the life of the
   * binding.
   */
  public ItemPostStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, QMUIRadiusImageView2 ivThumb, ImageView ivVideo,
      RelativeLayout layUploadProgress, ProgressBar pbUpload, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.layUploadProgress = layUploadProgress;
    this.pbUpload = pbUpload;
    this.tvUpload = tvUpload;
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
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form, the same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostStandardBinding>inflateInternal(inflater, R.layout.item_post_standard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostStandardBinding>inflateInternal(inflater, R.layout.item_post_standard, null, false, component);
  }

  public static ItemPostStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_post_standard layout for the cast to hold.
    return (ItemPostStandardBinding)bind(component, view, R.layout.item_post_standard);
  }
}
