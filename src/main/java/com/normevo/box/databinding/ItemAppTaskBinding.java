/*
 * Declares the binding for the item_app_task layout. It keeps final references to eight of the
 * layout's views and holds two bindable variables, a click listener and a MissionTask. Static
 * factories inflate or attach to that layout. The getters read the fields directly, but the
 * setters are abstract, so a subclass must store the value and schedule the view update. Every
 * factory ends in ViewDataBinding with R.layout.item_app_task, using the default binding component
 * unless one is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.kwhttp.data.task.MissionTask;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemAppTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final QMUIRoundButton qrbTaskState;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last listener passed to setOnClickListener; getOnClickListener returns it, and it may be null.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Task whose data fills the views; null is allowed, and it is what getViewModel returns before
   * any set.
   */
  @Bindable
  public MissionTask mViewModel;

  /**
   * Receives views already located in the inflated layout and only stores them; the caller
   * guarantees their types match the layout.
   */
  public ItemAppTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, LinearLayout llProgress, ProgressBar pb, QMUIRoundButton qrbTaskState,
      RecyclerView rvReward, TextView tvMemo, TextView tvReward, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.llProgress = llProgress;
    this.pb = pb;
    this.qrbTaskState = qrbTaskState;
    this.rvReward = rvReward;
    this.tvMemo = tvMemo;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can store the listener and also mark it for the next rebind;
   * assigning the field alone would not refresh the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MissionTask ViewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the shared default component so callers need not supply one; attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppTaskBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_app_task rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppTaskBinding>inflateInternal(inflater, R.layout.item_app_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAppTaskBinding>inflateInternal(inflater, R.layout.item_app_task, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppTaskBinding)bind(component, view, R.layout.item_app_task);
  }
}
