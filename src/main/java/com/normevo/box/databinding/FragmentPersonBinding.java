/*
 * Abstract binding for the fragment_person layout: it exposes the page's header widgets (app bar,
 * toolbar with its own title and follow button, avatar, tabs and view pager) as final fields, and
 * holds two bindable variables, a PersonFragment and a PersonViewModel. The constructor receives
 * every view reference already resolved, and the two setters are abstract, so a concrete subclass
 * decides what a change of either variable does. The static inflate and bind overloads produce
 * instances for R.layout.fragment_person, using the default binding component unless one is
 * passed.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.normevo.box.R;
import com.normevo.box.module.person.PersonFragment;
import com.normevo.box.module.person.PersonViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIRoundButton follow;

  @NonNull
  public final QMUIRadiusImageView2 icon;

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

  /**
   * Read back by getComponent; it is meant to change through the abstract setComponent rather than
   * by writing this field.
   */
  @Bindable
  public PersonFragment mComponent;

  /**
   * Read back by getViewModel; changes go through the abstract setViewModel.
   */
  @Bindable
  public PersonViewModel mViewModel;

  public FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      QMUIRoundButton follow,
      QMUIRadiusImageView2 icon,
      TabLayout tabLayout,
      TextView title,
      Toolbar toolbar,
      QMUIRoundButton toolbarFollow,
      TextView toolbarTitle,
      QMUIViewPager viewPager) {
    // _localFieldCount tells the base class how many observable slots the subclass will register;
    // the views are stored only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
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
   * No body here, so whether setting the component schedules a rebind depends on the subclass.
   */
  public abstract void setComponent(@Nullable PersonFragment component);

  @Nullable
  public PersonFragment getComponent() {
    return mComponent;
  }

  public abstract void setViewModel(@Nullable PersonViewModel viewModel);

  @Nullable
  public PersonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets the caller, such as a fragment's onCreateView, add the root later
    // while still getting the parent's layout parameters.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_person, as the lookup uses that
    // layout id.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
