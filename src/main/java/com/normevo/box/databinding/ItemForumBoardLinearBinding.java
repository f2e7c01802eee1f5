/*
 * Exposes the item_forum_board_linear layout through a binding type. inflate builds the views from
 * that layout id, either under a given parent or with none. bind wraps a view that is already
 * inflated. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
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

public abstract class ItemForumBoardLinearBinding extends ViewDataBinding {
  /**
   * Passes the local field count to ViewDataBinding, and the implementation passes 0.
   */
  public ItemForumBoardLinearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardLinearBinding>inflateInternal(inflater, R.layout.item_forum_board_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller decides where the returned root
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumBoardLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardLinearBinding>inflateInternal(inflater, R.layout.item_forum_board_linear, null, false, component);
  }

  public static ItemForumBoardLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumBoardLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id item_forum_board_linear determines the binding class created, which the cast
    // to this type relies on.
    return (ItemForumBoardLinearBinding)bind(component, view, R.layout.item_forum_board_linear);
  }
}
