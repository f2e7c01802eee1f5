/*
 * Declares the abstract binding for the coupon row layout. It holds references to eight views and
 * two bindable variables, a click listener and a Wallet. Its static inflate and bind factories
 * pass R.layout.item_coupon to ViewDataBinding, which builds the concrete binding for that layout.
 * The setters are abstract, so the subclass decides how a change is recorded and pushed to the
 * views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.kwhttp.data.task.Wallet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btUse;

  @NonNull
  public final FrameLayout layoutAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSheep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Readable through getOnClickListener, but writes should go through setOnClickListener so the
   * change is flagged and the views are rebound.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The Wallet whose fields executeBindings reads; like the listener, it is only marked dirty when
   * set through setViewModel.
   */
  @Bindable
  public Wallet mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the view
   * arguments must already be cast from the mapped bindings array.
   */
  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btUse, FrameLayout layoutAmount, TextView tvAmount, TextView tvDate,
      TextView tvDes, TextView tvSheep, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUse = btUse;
    this.layoutAmount = layoutAmount;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvSheep = tvSheep;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable Wallet viewModel);

  @Nullable
  public Wallet getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the new root is neither attached nor
    // given a parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the coupon layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    // For a view already inflated from item_coupon; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the coupon layout.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
