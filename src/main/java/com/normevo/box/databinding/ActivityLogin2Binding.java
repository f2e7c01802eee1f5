/*
 * Declares the views and the two bindable variables of the activity_login_2 layout, and offers
 * static factories that inflate or bind it through ViewDataBinding. mComponent holds the
 * LoginActivity and mViewModel holds the LoginViewModel. Their setters are abstract and left to a
 * subclass, while the getters just read the fields.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.account.login.LoginActivity;
import com.normevo.box.module.account.login.LoginViewModel;
import com.normevo.sdk.widget.ClearAbleEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityLogin2Binding extends ViewDataBinding {

    @NonNull
    public final ClearAbleEditText etCode;
    @NonNull
    public final ClearAbleEditText etPhoneNumber;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final QMUIRoundButton qrbLogin;

    /**
     * The five views are stored exactly as passed. _localFieldCount tells ViewDataBinding how many
     * observable slots the subclass will use.
     */
    public ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearAbleEditText etCode, ClearAbleEditText etPhoneNumber, ImageButton ivBack, ImageView logo,
        QMUIRoundButton qrbLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhoneNumber = etPhoneNumber;
        this.ivBack = ivBack;
        this.logo = logo;
        this.qrbLogin = qrbLogin;
    }

    /**
     * Setting is left abstract while getComponent reads mComponent directly, so the getter returns
     * whatever the subclass last stored, or null before any set.
     */
    public abstract void setComponent(@Nullable LoginActivity component);

    @Nullable
    public LoginActivity getComponent() {
        return mComponent;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    public LoginActivity mComponent;

    @Bindable
    public LoginViewModel mViewModel;

    /**
     * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
     * versions that take a component.
     */
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_login_2 into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login_2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login_2, null, false, component);
    }

    public static ActivityLogin2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_login_2 and casts the result to this type.
        return (ActivityLogin2Binding)bind(component, view, R.layout.activity_login_2);
    }
}
