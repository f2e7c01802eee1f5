/*
 * Binds the register screen's layout to a RegisterActivity and a RegisterViewModel. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose masks match.
 * The activity is wrapped in one reusable click listener that is attached to three views. The view
 * model's btnStr and btnState LiveData drive the send-code button's text, enabled state, border
 * and text color, and the constructor calls invalidateAll so the first pass refreshes every
 * binding.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 of the bindings array are filled by looking up these view ids, while slots
        // 0 to 3 come from the layout's tagged views, which is why mapBindings is asked for 13
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_number, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.et_password_comfirm, 10);
        sViewsWithIds.put(R.id.line4, 11);
        sViewsWithIds.put(R.id.tv_to_register_left, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public com.normevo.box.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: slot 0 watches btnStr and slot 1 watches btnState,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.normevo.sdk.widget.ClearAbleEditText) bindings[6]
            , (com.normevo.sdk.widget.ClearAbleEditText) bindings[8]
            , (com.normevo.sdk.widget.ClearAbleEditText) bindings[10]
            , (com.normevo.sdk.widget.ClearAbleEditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tagged views stored from slots 0 to 3 have their tags reset to null once they are
        // held in fields.
        this.mboundView0.setTag(null);
        this.qrbRegister.setTag(null);
        this.qrbSendCode.setTag(null);
        this.tvToRegisterRight.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x10, a bit contained in every mask checked in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, which is part of masks 0x14, 0x19 and 0x1a, so the next pass
                // rebinds the listeners, the text and the button state together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed here leave variableSet false, telling the caller this binding has no such
        // variable.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.account.register.RegisterActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.account.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.account.register.RegisterActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Flag 2 alone matches only mask 0x14, so a new component just swaps the click
            // listeners and leaves the send-code button's text and state untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.module.account.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x8 matches 0x19 and 0x1a but not 0x14, so a new view model re-reads and
            // re-registers both LiveData fields without touching the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBtnStr, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks btnStr dirty; any other id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading the bits and zeroing them in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnStrGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBtnStateGetColorPrimaryColorOtherColor = 0;
        android.view.View.OnClickListener componentOnClickViewAndroidViewViewOnClickListener = null;
        com.normevo.box.module.account.register.RegisterActivity Component = mComponent;
        com.normevo.box.module.account.register.RegisterViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBtnState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnStr = null;
        boolean viewModelBtnStateGet = false;
        java.lang.Boolean viewModelBtnStateGetBoxingBoxBoolean = null;

        if ((dirtyFlags & 0x14L) != 0) {
                // With a null component the listener stays null, so the three views end up with no
                // click listener.
                if (Component != null) {
                    // read component::onClickView
                    componentOnClickViewAndroidViewViewOnClickListener = (((mComponentOnClickViewAndroidViewViewOnClickListener == null) ? (mComponentOnClickViewAndroidViewViewOnClickListener = new com.normevo.box.databinding.ActivityRegisterBindingImpl.OnClickListenerImpl()) : mComponentOnClickViewAndroidViewViewOnClickListener).setValue(Component));
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.btnStr
                    viewModelBtnStr = ViewModel.getBtnStr();
                }
                // Registers the current LiveData under local field 0 so its later changes reach
                // onFieldChange; this call is made with null when there is no view model.
                updateLiveDataRegistration(0, viewModelBtnStr);

                if (viewModelBtnStr != null) {
                    // read viewModel.btnStr.getValue()
                    viewModelBtnStrGet = viewModelBtnStr.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.btnState
                    viewModelBtnState = ViewModel.getBtnState();
                }
                updateLiveDataRegistration(1, viewModelBtnState);

                if (viewModelBtnState != null) {
                    // read viewModel.btnState.getValue()
                    viewModelBtnStateGetBoxingBoxBoolean = viewModelBtnState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnState.getValue())
                viewModelBtnStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnStateGetBoxingBoxBoolean);
                if(viewModelBtnStateGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnState.getValue()) ? @color/colorPrimary : @color/qmui_btn_border_color
                androidxDatabindingViewDataBindingSafeUnboxViewModelBtnStateGetColorPrimaryColorOtherColor = ((viewModelBtnStateGet) ? (getColorFromResource(qrbSendCode, R.color.colorPrimary)) : (getColorFromResource(qrbSendCode, R.color.qmui_btn_border_color)));
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One listener instance serves all three views, and onClickView receives whichever
            // view was tapped.
            this.qrbRegister.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.qrbSendCode.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.tvToRegisterRight.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The border, the enabled state and the text color all follow the same unboxed
            // btnState value computed above.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setBorderColor(this.qrbSendCode, viewModelBtnStateGet);
            this.qrbSendCode.setEnabled(viewModelBtnStateGet);
            this.qrbSendCode.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelBtnStateGetColorPrimaryColorOtherColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null viewModelBtnStrGet, from a missing view model or an unset LiveData, is handed
            // to the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrbSendCode, viewModelBtnStrGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.account.register.RegisterActivity value;
        /**
         * Returns null for a null activity so no listener gets attached; otherwise it returns
         * this, so one instance is reused across rebinds.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.account.register.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards every click to the activity stored by the most recent setValue call.
            this.value.onClickView(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnStr
        flag 1 (0x2L): viewModel.btnState
        flag 2 (0x4L): component
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.btnState is false
        flag 6 (0x40L): viewModel.btnState is true
    flag mapping end*/
}
