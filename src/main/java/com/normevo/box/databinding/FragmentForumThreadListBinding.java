/*
 * Exposes the five views of the fragment_forum_thread_list layout, an app bar, a page indicator, a
 * list, a pull-to-refresh container and a banner pager, as final fields. There are no bindable
 * variables, so callers drive these views directly. The static inflate and bind factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_forum_thread_list. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.normevo.box.R;
import com.normevo.box.widget.FixQMUIViewPager;
import com.normevo.box.widget.InkPageIndicator;

public abstract class FragmentForumThreadListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final InkPageIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @NonNull
  public final FixQMUIViewPager vpBanner;

  /**
   * Receives the views already found in the inflated tree. A subclass decides their order and how
   * many observable slots (_localFieldCount) to reserve.
   */
  public FragmentForumThreadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      InkPageIndicator pageIndicator,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView,
      FixQMUIViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.vpBanner = vpBanner;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForumThreadListBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, passing null and false through the component overload
   * below.
   */
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForumThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForumThreadListBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_list, null, false, component);
  }

  /**
   * Wraps an existing root view of fragment_forum_thread_list rather than inflating a fresh one.
   */
  public static FragmentForumThreadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumThreadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing the binding type, so the view must be that
    // layout's root.
    return (FragmentForumThreadListBinding)bind(component, view, R.layout.fragment_forum_thread_list);
  }
}
