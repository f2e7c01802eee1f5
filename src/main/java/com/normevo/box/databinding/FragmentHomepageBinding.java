/*
 * Describes the fragment_homepage layout: a category list, a tab strip and a pager as final
 * fields, plus three bindable variables, a HomePageFragment, a click listener and a
 * HomePageViewModel. The getters only read the backing fields. The abstract setters leave
 * recording a value and scheduling a refresh to a subclass. The static factories all pass
 * R.layout.fragment_homepage to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent.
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
import androidx.viewpager.widget.ViewPager;

import app.home.viewmodel.HomePageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.normevo.box.R;
import com.normevo.box.module.home.homepage.HomePageFragment;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView category;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public HomePageFragment mComponent;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public HomePageViewModel mViewModel;

  /**
   * The views arrive already located. _localFieldCount reserves the observable slots the subclass
   * uses for data it watches.
   */
  public FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView category,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass can store the fragment and mark the views that depend on it for
   * rebinding.
   */
  public abstract void setComponent(@Nullable HomePageFragment component);

  @Nullable
  public HomePageFragment getComponent() {
    return mComponent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract: recording the view model and refreshing the views that read it is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload with null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_homepage instead of inflating again.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of fragment_homepage, because the layout id selects the
    // binding type.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
