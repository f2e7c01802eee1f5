/*
 * Declares the abstract binding for the phone-number edit layout. It holds final references to its
 * nine views and the bindable component and view-model fields, and it provides static factories.
 * The inflate and bind overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads inflate or bind
 * R.layout.activity_phone_number_modified and cast the result to this type. The setters are
 * abstract, so a subclass decides how a new value marks work as pending; the getters return the
 * stored fields directly.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity;
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel;
import com.normevo.sdk.widget.ClearAbleEditText;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityPhoneNumberModifiedBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ClearAbleEditText etCertificationCode;
    @NonNull
    public final ClearAbleEditText etPhoneNumber;
    @NonNull
    public final ImageButton ibExtension;
    @NonNull
    public final QMUIAlphaImageButton ivClose;
    @NonNull
    public final QMUIRoundButton qrbOk;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvObtainCode;
    @Bindable
    public PhoneNumberModifiedActivity mComponent;
    @Bindable
    public PhoneNumberModifiedViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots. Each view is
     * stored exactly as the subclass passes it, so the subclass must supply them in this parameter
     * order.
     */
    public ActivityPhoneNumberModifiedBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ClearAbleEditText etCertificationCode, ClearAbleEditText etPhoneNumber, ImageButton ibExtension, QMUIAlphaImageButton ivClose, QMUIRoundButton qrbOk, TextView tip, TextView title, TextView tvObtainCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etCertificationCode = etCertificationCode;
        this.etPhoneNumber = etPhoneNumber;
        this.ibExtension = ibExtension;
        this.ivClose = ivClose;
        this.qrbOk = qrbOk;
        this.tip = tip;
        this.title = title;
        this.tvObtainCode = tvObtainCode;
    }

    @NonNull
    public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so it behaves like the four-argument overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed to inflateInternal, so the layout can take its layout
        // params from root and optionally be attached to it.
        return (ActivityPhoneNumberModifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_modified, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the result matches the two-argument overload below with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberModifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // gets no parent layout params.
        return (ActivityPhoneNumberModifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_number_modified, (ViewGroup)null, false, component);
    }

    public static ActivityPhoneNumberModifiedBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneNumberModifiedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhoneNumberModifiedBinding)bind(component, view, R.layout.activity_phone_number_modified);
    }

    /**
     * The subclass implementation stores the component and, in the shown subclass, marks click
     * listeners for rebinding.
     */
    public abstract void setComponent(@Nullable PhoneNumberModifiedActivity component);

    @Nullable
    public PhoneNumberModifiedActivity getComponent() {
        return this.mComponent;
    }

    /**
     * The subclass implementation stores the view model and marks its LiveData-driven values for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable PhoneNumberModifiedViewModel viewModel);

    @Nullable
    public PhoneNumberModifiedViewModel getViewModel() {
        return this.mViewModel;
    }
}
