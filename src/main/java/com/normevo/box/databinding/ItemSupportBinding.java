/*
 * Exposes the views of the item_support layout and a bindable ForumThreadLike, and leaves it to a
 * concrete subclass to push that model into the views. The static inflate overloads build a new
 * binding from R.layout.item_support, and the bind overloads wrap a view that already holds that
 * layout. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads that take one explicitly.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.forum.ForumThreadLike;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemSupportBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView support;

  @NonNull
  public final TextView thread;

  @NonNull
  public final TextView time;

  /**
   * The subclass's setViewModel writes this field and schedules a rebind; getViewModel only reads
   * it back.
   */
  @Bindable
  public ForumThreadLike mViewModel;

  /**
   * The five view references come from the subclass's bindings array, and _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public ItemSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, TextView nickname, ImageView support, TextView thread,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
    this.support = support;
    this.thread = thread;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable ForumThreadLike viewModel);

  @Nullable
  public ForumThreadLike getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSupportBinding>inflateInternal(inflater, R.layout.item_support, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemSupportBinding>inflateInternal(inflater, R.layout.item_support, null, false, component);
  }

  public static ItemSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_support layout and casts the base bind result to this type.
    return (ItemSupportBinding)bind(component, view, R.layout.item_support);
  }
}
