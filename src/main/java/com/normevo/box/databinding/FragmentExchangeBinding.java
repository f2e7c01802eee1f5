/*
 * Holds the views of fragment_exchange, among them two RecyclerViews, two TextViews, a
 * LinearLayout and a QMUIRoundButton, together with two bindable variables: an ExchangeFragment as
 * the component and an EmptyListViewModel. Callers get a binding through the static inflate or
 * bind overloads, which lead to ViewDataBinding with that layout id, and then pass both variables
 * through the abstract setters. The getters only return the fields those setters store, while
 * subclasses supply the views through the constructor and decide how each setter triggers a
 * rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.exchange.EmptyListViewModel;

public abstract class FragmentExchangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDecription;

  @NonNull
  public final QMUIRoundButton qrbExchange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setComponent; getComponent returns it as stored, null included.
   */
  @Bindable
  public ExchangeFragment mComponent;

  @Bindable
  public EmptyListViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree, and the final fields keep them for the
   * life of the binding.
   */
  public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDecription, QMUIRoundButton qrbExchange, RecyclerView recyclerView,
      RecyclerView rvMenu, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDecription = llDecription;
    this.qrbExchange = qrbExchange;
    this.recyclerView = recyclerView;
    this.rvMenu = rvMenu;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the fragment in mComponent; until this is called, getComponent returns
   * null.
   */
  public abstract void setComponent(@Nullable ExchangeFragment component);

  @Nullable
  public ExchangeFragment getComponent() {
    return mComponent;
  }

  /**
   * Implementations store the model in mViewModel; until this is called, getViewModel returns
   * null.
   */
  public abstract void setViewModel(@Nullable EmptyListViewModel viewModel);

  @Nullable
  public EmptyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component; the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
  }

  public static FragmentExchangeBinding bind(@NonNull View view) {
    // Binds a tree of this layout that is already inflated, using the default component; both
    // variables start as null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
  }
}
