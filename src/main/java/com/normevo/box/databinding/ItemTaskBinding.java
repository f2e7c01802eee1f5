/*
 * Exposes the item_task layout's views, a bindable MissionTask and a bindable click listener, and
 * leaves it to a concrete subclass to turn those two values into view state. The static inflate
 * overloads build a new binding from R.layout.item_task, and the bind overloads wrap a view that
 * already holds that layout. Overloads without a component fall back to DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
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

public abstract class ItemTaskBinding extends ViewDataBinding {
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
   * The subclass's setClickListener stores this field and schedules a rebind, and the subclass
   * attaches the listener to the task-state button.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The subclass's setViewModel stores this field; getViewModel hands back the same reference.
   */
  @Bindable
  public MissionTask mViewModel;

  /**
   * The eight view references come from the subclass's bindings array, and _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable MissionTask viewModel);

  @Nullable
  public MissionTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is added to it only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_task layout and casts the base result.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
