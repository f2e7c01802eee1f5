/*
 * Declares the binding type for the forum board layout. It holds ten view references plus two
 * bindable variables: the fragment as component and a view model. The setters are abstract so that
 * the concrete subclass can record dirty state and rebind, while the getters return whatever field
 * was last stored. The static inflate and bind overloads supply DataBindingUtil's default
 * component when none is given and resolve through R.layout.fragment_forum_board.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.home.community.board.ForumBoardFragment;
import com.normevo.box.module.home.community.board.ForumBoardViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentForumBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView data;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final QMUIRoundButton toolbarFollow;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final QMUIViewPager viewPager;

  @Bindable
  public ForumBoardFragment mComponent;

  @Bindable
  public ForumBoardViewModel mViewModel;

  /**
   * Views arrive in a fixed order, sorted by field name. The concrete subclass must pass them in
   * exactly this order, because several share a type and a swap would still compile.
   */
  public FragmentForumBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView data, QMUIRoundButton follow, QMUIRadiusImageView icon,
      TabLayout tabLayout, TextView title, Toolbar toolbar, QMUIRoundButton toolbarFollow,
      TextView toolbarTitle, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.data = data;
    this.follow = follow;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarFollow = toolbarFollow;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses store the fragment and should mark it dirty so the next executeBindings picks it
   * up; null is allowed.
   */
  public abstract void setComponent(@Nullable ForumBoardFragment component);

  @Nullable
  public ForumBoardFragment getComponent() {
    // This returns the stored field only and does not trigger a bind.
    return mComponent;
  }

  public abstract void setViewModel(@Nullable ForumBoardViewModel viewModel);

  @Nullable
  public ForumBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen in one step; with attachToParent true, parent must be a real
    // ViewGroup.
    return ViewDataBinding.<FragmentForumBoardBinding>inflateInternal(inflater, R.layout.fragment_forum_board, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentForumBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForumBoardBinding>inflateInternal(inflater, R.layout.fragment_forum_board, null, false, component);
  }

  public static FragmentForumBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_forum_board; views from other layouts map to
    // other binding types.
    return (FragmentForumBoardBinding)bind(component, view, R.layout.fragment_forum_board);
  }
}
