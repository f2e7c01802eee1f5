/*
 * Declares the binding for the item_select_forum layout. It holds the three views that have ids (a
 * title text, a rounded image and a thread-count text) and the ForumBoard being shown. Instances
 * come either from inflating that layout or from binding a view that already exists. The overloads
 * without a component fetch DataBindingUtil's default component and hand off to the deprecated
 * overloads, which pass the layout id to inflateInternal or to the superclass bind. The getter
 * only returns the field, so the subclass must implement setViewModel to trigger a redraw.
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

public abstract class ItemSelectForumBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRadiusImageView pic;

  @NonNull
  public final TextView threadCount;

  /**
   * May be null. It is written by the subclass setter, and the subclass then shows empty text and
   * zero counts.
   */
  @Bindable
  public ForumBoard mViewModel;

  /**
   * _localFieldCount tells the superclass how many observables the subclass may register for
   * change listening.
   */
  public ItemSelectForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, QMUIRadiusImageView pic, TextView threadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.pic = pic;
    this.threadCount = threadCount;
  }

  public abstract void setViewModel(@Nullable ForumBoard viewModel);

  @Nullable
  public ForumBoard getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the framework adds the inflated view to root. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemSelectForumBinding>inflateInternal(inflater, R.layout.item_select_forum, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ItemSelectForumBinding>inflateInternal(inflater, R.layout.item_select_forum, null, false, component);
  }

  public static ItemSelectForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_forum. The layout id lets the
    // superclass build the matching binding.
    return (ItemSelectForumBinding)bind(component, view, R.layout.item_select_forum);
  }
}
