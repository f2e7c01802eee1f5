/*
 * Exposes the item_tag layout's selection icon and linear container together with a bindable
 * ForumBoardTag, and leaves the binding logic to a concrete subclass. The inflate overloads build
 * a new binding from R.layout.item_tag, and the bind overloads wrap an existing view. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * versions that take one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.forum.ForumBoardTag;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll;

  /**
   * The subclass's setViewModel writes this field and schedules a rebind; getViewModel returns it
   * unchanged.
   */
  @Bindable
  public ForumBoardTag mViewModel;

  public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ll = ll;
  }

  public abstract void setViewModel(@Nullable ForumBoardTag viewModel);

  @Nullable
  public ForumBoardTag getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the result is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the inflated root is left detached.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
  }

  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_tag layout and casts the base result.
    return (ItemTagBinding)bind(component, view, R.layout.item_tag);
  }
}
