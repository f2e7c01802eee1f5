/*
 * Declares the register screen's binding type: it holds the twelve views found in
 * R.layout.activity_register, plus @Bindable component and view model fields that subclass setters
 * fill. The static inflate and bind methods produce instances, using the default
 * DataBindingComponent unless one is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.account.register.RegisterActivity;
import com.normevo.box.module.account.register.RegisterViewModel;
import com.normevo.sdk.widget.ClearAbleEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ClearAbleEditText etCode;

    @NonNull
    public final ClearAbleEditText etPassword;

    @NonNull
    public final ClearAbleEditText etPasswordComfirm;

    @NonNull
    public final ClearAbleEditText etPhoneNumber;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final QMUIRoundButton qrbRegister;

    @NonNull
    public final QMUIRoundButton qrbSendCode;

    @NonNull
    public final TextView tvToRegisterLeft;

    @NonNull
    public final TextView tvToRegisterRight;

    /**
     * Readable through getComponent. Only the abstract setComponent, implemented by a subclass, is
     * expected to assign it.
     */
    @Bindable
    public RegisterActivity mComponent;

    @Bindable
    public RegisterViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed
     * fields. The twelve views are stored exactly as the caller supplies them.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearAbleEditText etCode, ClearAbleEditText etPassword, ClearAbleEditText etPasswordComfirm,
        ClearAbleEditText etPhoneNumber, View line1, View line2, View line3, View line4,
        QMUIRoundButton qrbRegister, QMUIRoundButton qrbSendCode, TextView tvToRegisterLeft,
        TextView tvToRegisterRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPasswordComfirm = etPasswordComfirm;
        this.etPhoneNumber = etPhoneNumber;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.qrbRegister = qrbRegister;
        this.qrbSendCode = qrbSendCode;
        this.tvToRegisterLeft = tvToRegisterLeft;
        this.tvToRegisterRight = tvToRegisterRight;
    }

    public abstract void setComponent(@Nullable RegisterActivity component);

    @Nullable
    public RegisterActivity getComponent() {
        return mComponent;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so callers that do not pass a component
        // get the app-wide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_register under root, honouring attachToRoot, and
        // returns the matching binding.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller is left to attach the returned
        // root view.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_register instead of inflating a new one.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
