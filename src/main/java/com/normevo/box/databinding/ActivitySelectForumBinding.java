/*
 * Declares the select-forum layout's binding, which holds the TabLayout and ViewPager found in the
 * layout plus a bindable ForumSelectedViewModel and leaves setViewModel to a concrete subclass.
 * The inflate and bind overloads without a component fetch the default component and delegate to
 * the overloads that take one. Those hand activity_select_forum to the base class's
 * inflateInternal or bind.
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
import androidx.viewpager.widget.ViewPager;

import com.normevo.box.R;
import com.normevo.box.module.select.forumboard.ForumSelectedViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySelectForumBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public ForumSelectedViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass will watch.
   */
  public ActivitySelectForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectForumBinding>inflateInternal(inflater, R.layout.activity_select_forum, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivitySelectForumBinding>inflateInternal(inflater, R.layout.activity_select_forum, null, false, component);
  }

  public static ActivitySelectForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectForumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already built from activity_select_forum and casts the base result to this
    // type.
    return (ActivitySelectForumBinding)bind(component, view, R.layout.activity_select_forum);
  }

  @Nullable
  public ForumSelectedViewModel getViewModel() {
    // Returns the last stored model, or null if none has been assigned.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ForumSelectedViewModel viewModel);
}
