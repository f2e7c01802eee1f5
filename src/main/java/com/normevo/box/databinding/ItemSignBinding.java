/*
 * Declares the binding for the item_sign layout. It holds an arrow image, a progress frame and an
 * extra-reward button, plus three bindable variables: a position, a list of ListTaskReward, and
 * one ListTaskReward as the view model. Each variable has a plain getter over its field and an
 * abstract setter, which the subclass implements to mark that variable dirty and schedule a
 * rebind. The inflate and bind overloads without a component use DataBindingUtil's default
 * component and pass the item_sign layout id on to inflateInternal or the superclass bind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.widget.SignProgressFrameLayout;
import com.normevo.kwhttp.data.task.ListTaskReward;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public abstract class ItemSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SignProgressFrameLayout image;

  @NonNull
  public final QMUIRoundButton tvExtraReward;

  /**
   * Boxed, so it may be null. The subclass reads it through safeUnbox, which turns null into 0.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Handed as a whole, together with the position, to the progress frame's adapter.
   */
  @Bindable
  public List<ListTaskReward> mList;

  /**
   * Supplies this item's own icon, label, label color and extra-reward text.
   */
  @Bindable
  public ListTaskReward mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register.
   */
  public ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, SignProgressFrameLayout image, QMUIRoundButton tvExtraReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.image = image;
    this.tvExtraReward = tvExtraReward;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setList(@Nullable List<ListTaskReward> list);

  @Nullable
  public List<ListTaskReward> getList() {
    return mList;
  }

  public abstract void setViewModel(@Nullable ListTaskReward viewModel);

  @Nullable
  public ListTaskReward getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<ItemSignBinding>inflateInternal(inflater, R.layout.item_sign, null, false, component);
  }

  public static ItemSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_sign.
    return (ItemSignBinding)bind(component, view, R.layout.item_sign);
  }
}
