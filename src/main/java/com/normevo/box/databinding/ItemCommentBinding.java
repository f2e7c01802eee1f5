/*
 * Typed handle for the item_comment layout. It exposes four child views (an avatar image and three
 * text views) and two bindable variables, a click listener and a CommentInfo model. The setters
 * are abstract, so storing a value and refreshing the views is left to a concrete subclass, and
 * the getters return the stored fields unchanged. The static factories either inflate
 * item_comment, optionally into a parent, or wrap a view that is already inflated, routing through
 * ViewDataBinding with the default component unless one is passed.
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
import com.normevo.box.data.bean.content.CommentInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemCommentBinding extends ViewDataBinding {
  /**
   * Set only through the constructor; the subclass supplies the view it found in the inflated
   * layout.
   */
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public CommentInfo mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use.
   */
  public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar,
      TextView nickname,
      TextView text,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.text = text;
    this.time = time;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable CommentInfo viewModel);

  @Nullable
  public CommentInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_comment view instead of inflating one.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
