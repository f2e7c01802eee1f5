/*
 * Holds the twenty-six id'd views of the fragment_app_detail layout, plus two bindable variables:
 * a click listener and an AppDetailViewModel. The constructor stores the views in final fields,
 * while the two variables stay mutable and start out null. Their setters are abstract, so a
 * concrete subclass decides how each new value is stored and pushed into the views. The getters
 * only read the fields. Every static inflate and bind method resolves the binding through
 * ViewDataBinding with R.layout.fragment_app_detail, and the overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.game.detail.AppDetailViewModel;
import com.normevo.box.widget.AutoFoldTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final HorizontalScrollView coverList;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView lottery;

  @NonNull
  public final TextView memo;

  @NonNull
  public final AutoFoldTextView memoAll;

  @NonNull
  public final LinearLayout mission;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recommendRecycleView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  /**
   * A ConstraintLayout Barrier is a positioning helper that draws nothing. It is kept as a field
   * like the visible views.
   */
  @NonNull
  public final Barrier secondLineBarrier;

  @NonNull
  public final TextView showAllMemo;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Not final, unlike the view fields. It stays null until a value is assigned, which
   * getOnClickListener reflects.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Also starts as null. getViewModel returns whatever is currently in this field.
   */
  @Bindable
  public AppDetailViewModel mViewModel;

  /**
   * Assigns the twenty-six views positionally, with no lookup or null check. The parameter order
   * is alphabetical by field name and must match the order in which the caller passes them.
   */
  public FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView back,
      TextView category,
      LinearLayout coupon,
      HorizontalScrollView coverList,
      LinearLayout downloadLayout,
      TextView downloadSpeed,
      QMUIRadiusImageView icon,
      View line,
      ImageView lottery,
      TextView memo,
      AutoFoldTextView memoAll,
      LinearLayout mission,
      TextView name,
      RecyclerView recommendRecycleView,
      LinearLayout scoreLayout,
      NestedScrollView scrollView,
      ImageView search,
      Barrier secondLineBarrier,
      TextView showAllMemo,
      TextView size,
      TextView speed,
      TextView speedTxt,
      LinearLayout tagLayout,
      ConstraintLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = back;
    this.category = category;
    this.coupon = coupon;
    this.coverList = coverList;
    this.downloadLayout = downloadLayout;
    this.downloadSpeed = downloadSpeed;
    this.icon = icon;
    this.line = line;
    this.lottery = lottery;
    this.memo = memo;
    this.memoAll = memoAll;
    this.mission = mission;
    this.name = name;
    this.recommendRecycleView = recommendRecycleView;
    this.scoreLayout = scoreLayout;
    this.scrollView = scrollView;
    this.search = search;
    this.secondLineBarrier = secondLineBarrier;
    this.showAllMemo = showAllMemo;
    this.size = size;
    this.speed = speed;
    this.speedTxt = speedTxt;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Left abstract, so the layout's implementation controls both storing the listener and rebinding
   * the views that use it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Reads the field directly, so it returns null before any setter has assigned it.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract for the same reason as setOnClickListener: the concrete binding applies the view
   * model's values to the views.
   */
  public abstract void setViewModel(@Nullable AppDetailViewModel viewModel);

  /**
   * Returns the field as is, which is null until a view model has been set.
   */
  @Nullable
  public AppDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned root.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attaching to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_app_detail, because the lookup is
   * keyed to that layout id.
   */
  public static FragmentAppDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding found for the layout id to this abstract type.
   */
  @Deprecated
  public static FragmentAppDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppDetailBinding)bind(component, view, R.layout.fragment_app_detail);
  }
}
