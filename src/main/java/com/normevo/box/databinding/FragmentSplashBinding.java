/*
 * Holds typed references to the views of the fragment_splash layout and two bindable variables, a
 * click listener and a SplashViewModel, and offers static factories that inflate or bind that
 * layout. A caller first gets an instance from inflate or bind, then assigns the variables through
 * the abstract setters. The concrete subclass stores them in mOnClickListener and mViewModel and
 * schedules a rebind, and the getters read those fields back.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.splash.SplashViewModel;
import com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView;
import com.normevo.box.widget.LuckyPanelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView downloadMode;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final LinearLayout enterHome;

  @NonNull
  public final LuckyPanelView lucky;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListenRecyclerViewScrollVideoScrollView scrollView;

  @NonNull
  public final ImageView securePic;

  @NonNull
  public final QMUIRoundButton speed;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public SplashViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking; each view argument is stored as given into its final field.
   */
  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView downloadMode, TextView downloadSpeed,
      LinearLayout enterHome, LuckyPanelView lucky, RecyclerView recyclerView,
      ListenRecyclerViewScrollVideoScrollView scrollView, ImageView securePic,
      QMUIRoundButton speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.downloadMode = downloadMode;
    this.downloadSpeed = downloadSpeed;
    this.enterHome = enterHome;
    this.lucky = lucky;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.securePic = securePic;
    this.speed = speed;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short forms fill in DataBindingUtil's default component and fall through to the longer
    // versions, which pass R.layout.fragment_splash to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back unattached, as with LayoutInflater.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container and is never
    // attached.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the layout id R.layout.fragment_splash, so view is expected
    // to be the root of that layout for the cast to hold.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
