/*
 * Holds the views of the fragment_application layout as final fields, along with three bindable
 * variables that layout expressions read: a fragment, a click listener and a view model. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_application, so each yields a binding for that layout. The getters only
 * read the backing fields. Writing a variable goes through an abstract setter whose storing and
 * refreshing are left to a subclass.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevo.box.R;
import com.normevo.box.module.home.application.ApplicationFragment;
import com.normevo.box.module.home.application.ApplicationViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentApplicationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView category;

  @NonNull
  public final TextView desc;

  @NonNull
  public final QMUIRadiusImageView2 icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  @Bindable
  public ApplicationFragment mComponent;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ApplicationViewModel mViewModel;

  /**
   * The view arguments come in already located in the inflated tree. _localFieldCount tells the
   * base class how many observable slots to reserve for this binding.
   */
  public FragmentApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView category,
      TextView desc,
      QMUIRadiusImageView2 icon,
      ProgressBar progress,
      TabLayout tabLayout,
      QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.desc = desc;
    this.icon = icon;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so storing the value and marking views for refresh is up to the subclass;
   * getComponent only reads mComponent back.
   */
  public abstract void setComponent(@Nullable ApplicationFragment component);

  @Nullable
  public ApplicationFragment getComponent() {
    return mComponent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

  @Nullable
  public ApplicationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true the inflated view is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding is created, so it has to match the layout this
    // class describes.
    return ViewDataBinding.<FragmentApplicationBinding>inflateInternal(inflater, R.layout.fragment_application, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApplicationBinding>inflateInternal(inflater, R.layout.fragment_application, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_application instead of inflating a new one.
   */
  public static FragmentApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root view of fragment_application, because the layout id passed to
    // bind picks the binding type.
    return (FragmentApplicationBinding)bind(component, view, R.layout.fragment_application);
  }
}
