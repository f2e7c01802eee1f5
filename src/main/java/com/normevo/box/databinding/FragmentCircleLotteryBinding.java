/*
 * Holds the views of fragment_circle_lottery, a back ImageView, a LinearLayout, a cost TextView
 * and a CircleLuckyPanelView, plus a bindable LutteryViewModel. Callers inflate or bind through
 * the static overloads, which lead to ViewDataBinding.inflateInternal or bind with that layout id.
 * They then give the binding a view model through setViewModel. getViewModel only reads back the
 * field that the setter stores, and subclasses decide how setting the model refreshes the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.ad.luttery.LutteryViewModel;
import com.normevo.box.widget.CircleLuckyPanelView;

public abstract class FragmentCircleLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cost;

  @NonNull
  public final CircleLuckyPanelView lucky;

  /**
   * Written through setViewModel; it starts as null and null is accepted.
   */
  @Bindable
  public LutteryViewModel mViewModel;

  public FragmentCircleLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout contentLayout, TextView cost, CircleLuckyPanelView lucky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentLayout = contentLayout;
    this.cost = cost;
    this.lucky = lucky;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind so the views read their
   * values from it.
   */
  public abstract void setViewModel(@Nullable LutteryViewModel viewModel);

  @Nullable
  public LutteryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component; the returned root is not yet in
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleLotteryBinding>inflateInternal(inflater, R.layout.fragment_circle_lottery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCircleLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleLotteryBinding>inflateInternal(inflater, R.layout.fragment_circle_lottery, null, false, component);
  }

  public static FragmentCircleLotteryBinding bind(@NonNull View view) {
    // Binds an existing tree of this layout using the default component; setViewModel must still
    // be called before any model data is shown.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleLotteryBinding)bind(component, view, R.layout.fragment_circle_lottery);
  }
}
