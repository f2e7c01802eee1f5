/*
 * Typed handle for the item_forum_board layout. It exposes the count, icon and name views and
 * holds the ForumBoard that feeds them. The static inflate and bind methods create or attach the
 * binding for that layout id, and the short overloads supply DataBindingUtil's default component.
 * Setting the view model is left to the implementing subclass, which records the change and
 * schedules a rebind rather than touching the views directly.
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
import com.normevo.box.data.bean.forum.ForumBoard;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemForumBoardBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  public ForumBoard mViewModel;

  /**
   * The three views arrive already located by the subclass, in the order count, icon, name, and
   * are stored as given.
   */
  public ItemForumBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count,
      QMUIRadiusImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.icon = icon;
    this.name = name;
  }

  /**
   * The implementation stores the board, sets dirty bit 0x1, notifies property id 19 and requests
   * a rebind, so the views change only on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ForumBoard viewModel);

  @Nullable
  public ForumBoard getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardBinding>inflateInternal(inflater, R.layout.item_forum_board, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumBoardBinding>inflateInternal(inflater, R.layout.item_forum_board, null, false, component);
  }

  public static ItemForumBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumBoardBinding)bind(component, view, R.layout.item_forum_board);
  }
}
