/*
 * Abstract binding for the layout_common_header layout. It holds final references to the coin
 * count, coin picture, search bar and wallet views, plus two bindable variables: a click listener
 * and an AppViewModel. The concrete subclass implements the setters and ties the view model's user
 * info to the coin count. The static inflate and bind methods create or attach the binding for
 * that layout, with DataBindingUtil's default component when none is passed.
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

import app.dialog.base.AppViewModel;
import com.normevo.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class LayoutCommonHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, like the other view fields, and fixed for the binding's
   * life.
   */
  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView coinPic;

  @NonNull
  public final QMUIRoundLinearLayout searchLayout;

  @NonNull
  public final LinearLayout wallet;

  /**
   * Null until setOnClickListener runs; getOnClickListener returns it as it stands.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands.
   */
  @Bindable
  public AppViewModel mViewModel;

  /**
   * The views must come in this order. _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  public LayoutCommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinCount,
      ImageView coinPic,
      QMUIRoundLinearLayout searchLayout,
      LinearLayout wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinCount = coinCount;
    this.coinPic = coinPic;
    this.searchLayout = searchLayout;
    this.wallet = wallet;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The implementation stores the view model; its LiveData is hooked up on the next binding pass.
   */
  public abstract void setViewModel(@Nullable AppViewModel viewModel);

  @Nullable
  public AppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_common_header under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutCommonHeaderBinding>inflateInternal(inflater, R.layout.layout_common_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and its layout params are not taken from a
    // parent.
    return ViewDataBinding.<LayoutCommonHeaderBinding>inflateInternal(inflater, R.layout.layout_common_header, null, false, component);
  }

  public static LayoutCommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_common_header.
    return (LayoutCommonHeaderBinding)bind(component, view, R.layout.layout_common_header);
  }
}
