/*
 * Binds the login screen's views to a LoginViewModel and a LoginActivity using a bit mask of
 * pending changes. Setters and LiveData callbacks OR bits into mDirtyFlags. executeBindings copies
 * and clears that mask under the lock, then applies only the view updates whose mask overlaps the
 * copied bits. Text typed into the phone and code fields flows back into the view model through
 * two inverse listeners, and the back and login buttons forward clicks to the activity. The view
 * model's hide flag drives the code field's visibility, and all three LiveData values feed the
 * login button adapter.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.account.login.LoginActivity;
import com.normevo.box.module.account.login.LoginViewModel;
import com.normevo.sdk.widget.ClearAbleEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityLogin2BindingImpl extends ActivityLogin2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Inverse listener for the code field: copies its current text into viewModel.code, and does
     * nothing when either the view model or its code LiveData is null. mViewModel is read at call
     * time, so a view model set later receives edits without the listener being reattached.
     */
    public InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.code
            java.lang.String text = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.code
            MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // MutableLiveData.setValue is the main-thread setter, which matches a text
                    // watcher firing on the UI thread.
                    viewModelCode.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same pattern as the code listener, writing etPhoneNumber's text into viewModel.phoneNumber;
     * a null view model or null LiveData makes the edit a no-op.
     */
    public InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.phoneNumber
            java.lang.String text = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewModel.phoneNumber
            MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();
                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    static {
        // Lists views that have an id but no binding expression, each with its slot in the
        // bindings array; logo lands in slot 5, the last of the six slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
    }

    /**
     * Cached click adapter, created once and re-pointed at the current component on each rebind
     * instead of allocating a new listener.
     */
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20. Bits: 0x1
     * hide-code LiveData, 0x2 phone LiveData, 0x4 code LiveData, 0x8 component, 0x10 viewModel,
     * 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityLogin2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 back button, 2 phone field, 3 code field, 4 login button, 5
        // logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLogin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots, matching the three cases in onFieldChange; the
        // casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (ClearAbleEditText) bindings[3]
            , (ClearAbleEditText) bindings[2]
            , (ImageButton) bindings[1]
            , (ImageView) bindings[5]
            , (QMUIRoundButton) bindings[4]
            );
        // Clears the tags the layout carried for binding lookup, now that the views are held in
        // fields.
        this.etCode.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbLogin.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view receives its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is waiting, including the full-rebind bit set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Numeric variable ids: 19 routes to setViewModel and 3 to setComponent. Any other id
        // returns false so the caller can tell the variable was not consumed; a value of the wrong
        // type fails on the cast.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.account.login.LoginViewModel) variable);
        }
        else if (3 == variableId) {
            setComponent((com.normevo.box.module.account.login.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.account.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings re-read all three LiveData from the new view model
            // and re-register them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable com.normevo.box.module.account.login.LoginActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 only re-targets the click listener on the back and login buttons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings:
        // 0 hide flag, 1 phone number, 2 code. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHideVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHideVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHideVerificationCode, int fieldId) {
        // Only field id 0 sets the hide-code bit 0x1; other ids return false and leave the mask
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views update set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity component = mComponent;
        LoginViewModel viewModel = mViewModel;
        View.OnClickListener componentHandleClickEventAndroidViewViewOnClickListener = null;
        MutableLiveData<Boolean> viewModelIsHideVerificationCode = null;
        MutableLiveData<String> viewModelPhoneNumber = null;
        MutableLiveData<String> viewModelCode = null;
        Boolean viewModelIsHideVerificationCodeGetValue = null;
        String viewModelPhoneNumberGetValue = null;
        String viewModelCodeGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsHideVerificationCodeGetValue = false;
        int viewModelIsHideVerificationCodeViewGONEViewVISIBLE = 0;

        // Mask 0x28 means component or full rebind. When component is null the local listener
        // stays null, so both buttons lose their click handler.
        if ((dirtyFlags & 0x28L) != 0 && component != null) {
            // read component::handleClickEvent
            if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            componentHandleClickEventAndroidViewViewOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
        }
        // Mask 0x37 covers the viewModel bit, all three LiveData bits and the full-rebind bit; the
        // component bit 0x8 on its own skips this block.
        if ((dirtyFlags & 0x37L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHideVerificationCode
                    viewModelIsHideVerificationCode = viewModel.isHideVerificationCode();
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }

                // Slots must stay 0, 1 and 2 to match onFieldChange; with a null view model all
                // three LiveData are null here.
                updateLiveDataRegistration(0, viewModelIsHideVerificationCode);
                updateLiveDataRegistration(1, viewModelPhoneNumber);
                updateLiveDataRegistration(2, viewModelCode);

                if (viewModelIsHideVerificationCode != null) {
                    // read viewModel.isHideVerificationCode.getValue()
                    viewModelIsHideVerificationCodeGetValue = viewModelIsHideVerificationCode.getValue();
                }
                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }

                // read boolean.unbox(viewModel.isHideVerificationCode.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsHideVerificationCodeGetValue = ViewDataBinding.safeUnbox(viewModelIsHideVerificationCodeGetValue);
                // Mask 0x31 means hide-flag change, view model change or full rebind.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelIsHideVerificationCodeGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // safeUnbox turned a null Boolean into false. So a hide value of true gives etCode
                // View.GONE, while false or null gives View.VISIBLE.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read boolean.unbox(viewModel.isHideVerificationCode.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsHideVerificationCodeViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsHideVerificationCodeGetValue) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.etCode.setVisibility(viewModelIsHideVerificationCodeViewGONEViewVISIBLE);
        }
        // Mask 0x34: a code LiveData change, view model change or full rebind pushes the code text
        // into etCode.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        // The text watchers are attached only when the full-rebind bit 0x20 is present, which the
        // constructor guarantees for the first pass, and not on ordinary value changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
        // Mask 0x32: a phone LiveData change, view model change or full rebind pushes the phone
        // text.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.qrbLogin.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        // The login button adapter receives the unboxed hide flag plus both strings, either of
        // which may be null. It reruns when any of them or the view model changes.
        if ((dirtyFlags & 0x37L) != 0) {
            // api target 1

            MainBindingAdapterKt.setLoginButton(this.qrbLogin, androidDatabindingViewDataBindingSafeUnboxViewModelIsHideVerificationCodeGetValue, viewModelPhoneNumberGetValue, viewModelCodeGetValue);
        }
    }

    /**
     * Click adapter that forwards to LoginActivity.handleClickEvent.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.account.login.LoginActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.account.login.LoginActivity value) {
            this.value = value;
            // Returning null for a null activity lets a caller clear a view's listener through the
            // same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this file setValue is only called with a non-null component, so value is set
            // whenever this adapter is installed.
            this.value.handleClickEvent(view);
        }
    }
}
