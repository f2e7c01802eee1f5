/*
 * Binds the phone-number edit screen, rooted in a ScrollView, to a PhoneNumberModifiedViewModel
 * and a PhoneNumberModifiedActivity. It keeps two-way text on both edit fields, sets the
 * obtain-code view's text and color, sets the code field's visibility, and routes clicks on three
 * buttons to the activity's handleClickEvent. Five LiveData slots, 0 to 4, set dirty bits 1, 2, 4,
 * 8 and 16. setComponent sets 32, setViewModel sets 64 and invalidateAll sets 128. executeBindings
 * takes and clears the bits under the lock, re-registers each affected LiveData and updates only
 * the views whose masks intersect. Text typed by the user flows back through two
 * InverseBindingListeners into the view model's code and number LiveData.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.normevo.box.R;
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity;
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel;
import com.normevo.sdk.widget.ClearAbleEditText;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityPhoneNumberModifiedBindingImpl extends ActivityPhoneNumberModifiedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Title, divider and tip carry ids but no binding expressions. They are mapped to slots 7,
        // 8 and 9 so mapBindings returns them as plain view references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tip, 9);
    }

    @NonNull
    public final ScrollView mboundView0;
    @Nullable
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;
    /**
     * Fires from the text watcher attached to etCertificationCode under bit 128. It copies the
     * field's current text into the view model's code LiveData; if the view model or that LiveData
     * is null, the edit is dropped.
     */
    public InverseBindingListener etCertificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityPhoneNumberModifiedBindingImpl.this.etCertificationCode);
            PhoneNumberModifiedViewModel viewModel = ActivityPhoneNumberModifiedBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> codeLiveData = viewModel.getCodeLiveData();
                if (codeLiveData != null) {
                    codeLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * The same flow for etPhoneNumber: its text is pushed into the view model's number LiveData,
     * and is dropped if either is null.
     */
    public InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivityPhoneNumberModifiedBindingImpl.this.etPhoneNumber);
            PhoneNumberModifiedViewModel viewModel = ActivityPhoneNumberModifiedBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> numberLiveData = viewModel.getNumberLiveData();
                if (numberLiveData != null) {
                    numberLiveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 128.
     */
    public long mDirtyFlags = -1L;

    public ActivityPhoneNumberModifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the ScrollView root, 1 to 6 are the tagged bound views, and 7 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityPhoneNumberModifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the registration indices 0 to 4 used in executeBindings. The casts pick
        // slots by the parameter order of the base constructor.
        super(bindingComponent, root, 5, (View) bindings[8], (ClearAbleEditText) bindings[4], (ClearAbleEditText) bindings[2], (ImageButton) bindings[3], (QMUIAlphaImageButton) bindings[1], (QMUIRoundButton) bindings[6], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5]);
        this.etCertificationCode.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.ibExtension.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbOk.setTag(null);
        this.tvObtainCode.setTag(null);
        this.setRootTag(root);
        // Sets bit 128, which every mask in executeBindings contains, so the first pass binds
        // every view and attaches the text watchers.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            this.setComponent((PhoneNumberModifiedActivity) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            this.setViewModel((PhoneNumberModifiedViewModel) variable);
        }

        return true;
    }

    @Override
    public void setComponent(@Nullable PhoneNumberModifiedActivity component) {
        this.mComponent = component;
        synchronized (this) {
            // Bit 32 combines with 128 into mask 160, which only rebuilds and reattaches the
            // shared click listener.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberModifiedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is inside each LiveData mask: 193, 194, 196, 200 and 208 are each 128|64 plus
            // one slot bit.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index chooses the bit. The order here must match the indices passed to
        // updateLiveDataRegistration, or a change would refresh the wrong views.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelNumberTextState((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeViewModelCodeLiveData((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelNumberLiveData((MutableLiveData<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelShowCodeEditText((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return this.onChangeViewModelNumberTextStr((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNumberTextState(MutableLiveData<Boolean> viewModelNumberTextState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCodeLiveData(MutableLiveData<String> viewModelCodeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelNumberLiveData(MutableLiveData<String> viewModelNumberLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelShowCodeEditText(MutableLiveData<Boolean> viewModelShowCodeEditText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelNumberTextStr(MutableLiveData<String> viewModelNumberTextStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int tvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThird = 0;
        String viewModelCodeLiveDataGetValue = null;
        int qrbOkAndroidVisibityShowCodeEditTextGetValueInt8OrInt0 = 0;
        String qrbOkAndroidStrIfShowCodeEditTextGetValueGetQrbOkI = null;
        OnClickListenerImpl componentAndroidViewViewOnClickListener = null;
        String viewModelNumberTextStrGetValue = null;
        String viewModelNumberLiveDataGetValue = null;
        PhoneNumberModifiedActivity component = this.mComponent;
        PhoneNumberModifiedViewModel viewModel = this.mViewModel;
        // 160 is 128|32. A null component skips this step and leaves the local listener null,
        // which clears the three buttons' handlers.
        if ((dirtyFlags & 160L) != 0L && component != null) {
            if (this.mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                this.mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            componentAndroidViewViewOnClickListener = this.mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(component);
        }

        // 223 is 128|64|16|8|4|2|1, meaning some LiveData-driven value may need recomputing.
        if ((dirtyFlags & 223L) != 0L) {
            LiveData<Boolean> numberTextState;
            if ((dirtyFlags & 193L) != 0L) {
                numberTextState = null;
                if (viewModel != null) {
                    numberTextState = viewModel.getNumberTextState();
                }

                this.updateLiveDataRegistration(0, numberTextState);
                // safeUnbox turns null into false, whether the view model, the LiveData or its
                // value is missing, so the color falls back to text_color_third.
                boolean viewModelNumberTextStateGetValueBoolean = ViewDataBinding.safeUnbox(numberTextState != null ? numberTextState.getValue() : null);
                if ((dirtyFlags & 193L) != 0L) {
                    if (viewModelNumberTextStateGetValueBoolean) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;

                    }
                }

                TextView viewModelNumberTextStateGetValueTvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThird = this.tvObtainCode;
                // For example, a state of true selects R.color.colorPrimary, which
                // getColorFromResource resolves against tvObtainCode's context into the int passed
                // to setTextColor.
                int tvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThirdI = viewModelNumberTextStateGetValueBoolean ? R.color.colorPrimary : R.color.text_color_third;
                tvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThird = ViewDataBinding.getColorFromResource(viewModelNumberTextStateGetValueTvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThird, tvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThirdI);
            }

            LiveData<String> viewModelCodeLiveData;
            if ((dirtyFlags & 194L) != 0L) {
                viewModelCodeLiveData = null;
                if (viewModel != null) {
                    viewModelCodeLiveData = viewModel.getCodeLiveData();
                }

                this.updateLiveDataRegistration(1, viewModelCodeLiveData);
                if (viewModelCodeLiveData != null) {
                    viewModelCodeLiveDataGetValue = viewModelCodeLiveData.getValue();
                }
            }

            LiveData<String> viewModelNumberLiveData;
            if ((dirtyFlags & 196L) != 0L) {
                viewModelNumberLiveData = null;
                if (viewModel != null) {
                    viewModelNumberLiveData = viewModel.getNumberLiveData();
                }

                this.updateLiveDataRegistration(2, viewModelNumberLiveData);
                if (viewModelNumberLiveData != null) {
                    viewModelNumberLiveDataGetValue = viewModelNumberLiveData.getValue();
                }
            }

            LiveData<Boolean> showCodeEditText;
            if ((dirtyFlags & 200L) != 0L) {
                showCodeEditText = null;
                if (viewModel != null) {
                    showCodeEditText = viewModel.getShowCodeEditText();
                }

                this.updateLiveDataRegistration(3, showCodeEditText);
                // As with numberTextState, a missing value counts as false here.
                boolean showCodeEditTextGetValueBoolean = ViewDataBinding.safeUnbox(showCodeEditText != null ? showCodeEditText.getValue() : null);
                if ((dirtyFlags & 200L) != 0L) {
                    if (showCodeEditTextGetValueBoolean) {
                        dirtyFlags |= 512L | 8192L;
                    } else {
                        dirtyFlags |= 256L | 4096L;
                    }
                }
                // Example: true gives View.VISIBLE; false or null gives View.GONE, so the
                // certification-code field takes no space in the layout.
                if (showCodeEditTextGetValueBoolean) {
                    qrbOkAndroidVisibityShowCodeEditTextGetValueInt8OrInt0 = View.VISIBLE;
                } else {
                    qrbOkAndroidVisibityShowCodeEditTextGetValueInt8OrInt0 = View.GONE;
                }

                if (showCodeEditTextGetValueBoolean) {
                    qrbOkAndroidStrIfShowCodeEditTextGetValueGetQrbOkI = "";
                } else {
                    qrbOkAndroidStrIfShowCodeEditTextGetValueGetQrbOkI = "";
                }
            }

            LiveData<String> viewModelNumberTextStr;
            if ((dirtyFlags & 208L) != 0L) {
                viewModelNumberTextStr = null;
                if (viewModel != null) {
                    viewModelNumberTextStr = viewModel.getNumberTextStr();
                }

                this.updateLiveDataRegistration(4, viewModelNumberTextStr);
                if (viewModelNumberTextStr != null) {
                    viewModelNumberTextStrGetValue = viewModelNumberTextStr.getValue();
                }
            }
        }

        // Visibility belongs to etCertificationCode even though it is computed alongside qrbOk's
        // text; both depend only on slot 3.
        if ((dirtyFlags & 200L) != 0L) {
            this.etCertificationCode.setVisibility(qrbOkAndroidVisibityShowCodeEditTextGetValueInt8OrInt0);
            TextViewBindingAdapter.setText(this.qrbOk, qrbOkAndroidStrIfShowCodeEditTextGetValueGetQrbOkI);
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.etCertificationCode, viewModelCodeLiveDataGetValue);
        }

        if ((dirtyFlags & 128L) != 0L) {
            // Attached only under bit 128, so each full invalidation installs the watchers once
            // and they stay on the fields through later partial passes.
            TextViewBindingAdapter.setTextWatcher(this.etCertificationCode, null, null, null, this.etCertificationCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, this.etPhoneNumberandroidTextAttrChanged);
        }

        if ((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelNumberLiveDataGetValue);
        }

        if ((dirtyFlags & 160L) != 0L) {
            // All three views share one listener, and handleClickEvent receives the clicked view,
            // which is how it can tell them apart.
            this.ibExtension.setOnClickListener(componentAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(componentAndroidViewViewOnClickListener);
            this.qrbOk.setOnClickListener(componentAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.tvObtainCode, viewModelNumberTextStrGetValue);
        }

        if ((dirtyFlags & 193L) != 0L) {
            this.tvObtainCode.setTextColor(tvObtainCodeAndroidColorColorPrimaryTvObtainCodeAndroidColorTextColorThird);
        }

    }

    /**
     * Wraps the component so one listener instance can serve several views; setValue returns null
     * when given null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public PhoneNumberModifiedActivity value;

        public OnClickListenerImpl setValue(PhoneNumberModifiedActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view unchanged to the component.
            this.value.handleClickEvent(view);
        }
    }
}
