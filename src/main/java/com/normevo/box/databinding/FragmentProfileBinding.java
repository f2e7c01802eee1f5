/*
 * Declares the views and bindable variables of the profile screen's layout, with factory methods
 * that inflate R.layout.fragment_profile or bind an existing view into an instance of this type.
 * Each view reference is passed once into the constructor and kept as a final field. setComponent
 * and setViewModel are left to a subclass, while the getters just return the stored fields. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to the overloads that take one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.box.module.home.profile.ProfileViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final LayoutSignBinding icSign;

  @NonNull
  public final QMUIRadiusImageView ivAvater;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final QMUIRadiusImageView qrivAd;

  @NonNull
  public final RecyclerView rvTaskCenter;

  @NonNull
  public final QMUIRoundButton tvClickTip;

  @NonNull
  public final TextView tvExchangeCenter;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyCoinTask;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetting;

  @Bindable
  public ProfileViewModel mViewModel;

  /**
   * Stored by the subclass's setComponent and returned unchanged by getComponent.
   */
  @Bindable
  public ProfileFragment mComponent;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clMenu, ConstraintLayout clTopContainer,
      LayoutSignBinding icSign, QMUIRadiusImageView ivAvater, LinearLayout llBottomContainer,
      QMUIRadiusImageView qrivAd, RecyclerView rvTaskCenter, QMUIRoundButton tvClickTip,
      TextView tvExchangeCenter, TextView tvMore, TextView tvMyCoinTask, TextView tvNickname,
      TextView tvSetting) {
    // _localFieldCount sets how many observable fields the subclass can register for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clMenu = clMenu;
    this.clTopContainer = clTopContainer;
    this.icSign = icSign;
    // Registers the included sign layout's binding as a child, so pending-binding execution and
    // lifecycle settings on this binding carry over to it.
    setContainedBinding(this.icSign);
    this.ivAvater = ivAvater;
    this.llBottomContainer = llBottomContainer;
    this.qrivAd = qrivAd;
    this.rvTaskCenter = rvTaskCenter;
    this.tvClickTip = tvClickTip;
    this.tvExchangeCenter = tvExchangeCenter;
    this.tvMore = tvMore;
    this.tvMyCoinTask = tvMyCoinTask;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
  }

  public abstract void setComponent(@Nullable ProfileFragment component);

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfileFragment getComponent() {
    return mComponent;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile into root as requested and builds the binding for
    // it, so the returned type depends on the layout's binding class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is created detached, as in the single-argument
    // inflate.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the default component, so the binding is built the same way as by the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view using the fragment_profile
    // layout id, then casts it to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
