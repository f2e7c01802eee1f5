/*
 * Declares the settings layout's binding. The logout button and five RelativeLayout rows are kept
 * as final references, and a SettingFragment component and a SettingViewModel are held as bindable
 * variables whose setters a subclass supplies. The inflate and bind overloads without a component
 * pass the default component on and end in inflateInternal or bind for activity_setting.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.setting.SettingFragment;
import com.normevo.box.module.setting.SettingViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton logout;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlPrivacyProtocol;

  @NonNull
  public final RelativeLayout rlUserProtocol;

  @Bindable
  public SettingFragment mComponent;

  @Bindable
  public SettingViewModel mViewModel;

  /**
   * Stores the six views handed in by the subclass after the base class has recorded the binding
   * component, the root and the local field count.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton logout, RelativeLayout rlBusiness, RelativeLayout rlCheckUpdate,
      RelativeLayout rlClearCache, RelativeLayout rlPrivacyProtocol, RelativeLayout rlUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.rlBusiness = rlBusiness;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlPrivacyProtocol = rlPrivacyProtocol;
    this.rlUserProtocol = rlUserProtocol;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already built from activity_setting and casts the base result to this
    // type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  @Nullable
  public SettingFragment getComponent() {
    // Returns the stored component field, which is null if nothing has been assigned.
    return mComponent;
  }

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide how assigning the fragment updates mComponent and the bound views.
   */
  public abstract void setComponent(@Nullable SettingFragment component);

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
