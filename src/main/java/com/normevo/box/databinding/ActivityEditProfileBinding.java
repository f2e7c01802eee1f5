/*
 * Typed access to the activity_edit_profile layout: an avatar image, five RelativeLayout rows and
 * two text views, plus two bindable variables, an EditProfileActivity and an EditProfileViewModel.
 * The setters are abstract, so storing a variable and refreshing views is left to the concrete
 * binding for this layout. The getters return whatever mComponent and mViewModel currently hold.
 * The inflate and bind overloads resolve the layout id through the library and fill in the default
 * component where none is given.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.account.editprofile.EditProfileActivity;
import com.normevo.box.module.account.editprofile.EditProfileViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView ivAvater;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlRealName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRealName;

  /**
   * This field starts as null, and getComponent returns it as is.
   */
  @Bindable
  public EditProfileActivity mComponent;

  @Bindable
  public EditProfileViewModel mViewModel;

  /**
   * The subclass passes views found in the inflated tree in this parameter order. Five parameters
   * share the RelativeLayout type and two share TextView, so swapping two of them would compile
   * but wire the wrong rows.
   */
  public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView ivAvater,
      RelativeLayout rlAccount,
      RelativeLayout rlNickname,
      RelativeLayout rlPassword,
      RelativeLayout rlPhoneNumber,
      RelativeLayout rlRealName,
      TextView tvNickname,
      TextView tvRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvater = ivAvater;
    this.rlAccount = rlAccount;
    this.rlNickname = rlNickname;
    this.rlPassword = rlPassword;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlRealName = rlRealName;
    this.tvNickname = tvNickname;
    this.tvRealName = tvRealName;
  }

  /**
   * Implemented by the concrete binding for this layout; the annotation allows a null argument.
   */
  public abstract void setComponent(@Nullable EditProfileActivity component);

  @Nullable
  public EditProfileActivity getComponent() {
    return mComponent;
  }

  /**
   * Implemented by the concrete binding; a null view model is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, following LayoutInflater.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout from the view and narrows it to this type.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
