/*
 * Declares the binding for the item_reward layout, holding direct references to its amount text
 * and icon image plus the NextTaskReward bound to them. Every static factory resolves to one of
 * two ViewDataBinding calls keyed on R.layout.item_reward: inflateInternal when building new
 * views, or bind when wrapping views that already exist. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel and the
 * code that copies the reward onto the two views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.kwhttp.data.task.NextTaskReward;

public abstract class ItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel; null until a reward is
   * set.
   */
  @Bindable
  public NextTaskReward mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; the two views arrive already looked up
   * from the inflated layout.
   */
  public ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable NextTaskReward viewModel);

  @Nullable
  public NextTaskReward getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reward under root, attaching it only when attachToRoot is true, and returns
    // the binding created for it.
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view comes back detached.
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }

  public static ItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the item_reward layout id and narrows it
    // to this type.
    return (ItemRewardBinding)bind(component, view, R.layout.item_reward);
  }
}
