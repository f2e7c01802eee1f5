/*
 * Binds a page-state screen (a linear root, two buttons and one text view) to a
 * PageStateViewModel, tracking pending work as bits in mDirtyFlags. Setters and LiveData change
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the object lock, then touches only the views whose bits are set. The success button goes
 * through a ClickCallback with source id 1 into _internalCallbackOnClick. The fail button gets a
 * reusable OnClickListenerImpl that holds the view model. The PageStateActivity component is
 * stored, but it sets no bit and executeBindings never reads it.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.box.databinding.generated.callback.ClickCallback;
import common.util.text.helper.LogHelper;
import logging.core.Logger;

import com.normevo.box.module.test.pagestate.PageStateActivity;
import com.normevo.box.module.test.pagestate.PageStateViewModel;

public class ActivityPageStateBindingImpl extends ActivityPageStateBinding implements ClickCallback.InternalClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public OnClickListenerImpl mViewModelLoadingFailAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so any pending-bindings check before invalidateAll runs reports
     * work. The constructor then narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    public ActivityPageStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, which the next constructor casts by index: 0 is the root
        // layout, 1 and 2 are the buttons, and 3 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPageStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot for the base class, which matches registration
        // index 0 used for userName in executeBindings.
        super(bindingComponent, root, 1, (Button) bindings[2], (Button) bindings[1]);
        this.btnFail.setTag(null);
        this.btnSuccess.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Created once and kept for the binding's life; its id 1 is passed back as sourceId when
        // the success button is clicked.
        this.mCallback1 = new ClickCallback(this, 1);
        // Sets bit 8 so the first executeBindings attaches both click listeners and the username
        // text.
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
            // Assigns instead of ORing, which drops any finer bits; bit 8 is included in every
            // mask tested in executeBindings, so everything is recomputed anyway.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 selects the component and 19 the view model. Any other id returns false, telling
        // the caller this binding has no such variable.
        if (3 == variableId) {
            this.setComponent((PageStateActivity) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            this.setViewModel((PageStateViewModel) variable);
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable PageStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in masks 13 and 12, so a new view model makes the next pass re-read
            // userName and rebuild the fail listener.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setComponent(@Nullable PageStateActivity component) {
        this.mComponent = component;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the userName LiveData registered in executeBindings, is observed. Its bit 1
        // lies only in mask 13, so a name change refreshes just the text view.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
        }
    }

    private boolean onChangeViewModelUserName(MutableLiveData<String> viewModelUserName, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String userNameText = null;
        OnClickListenerImpl viewModelLoadingFailAndroidViewViewOnClickListener = null;
        PageStateViewModel viewModel = this.mViewModel;
        // 13 is 1|4|8: userName changed, view model replaced, or full invalidation.
        if ((dirtyFlags & 13L) != 0L) {
            LiveData<String> userName = null;
            if (viewModel != null) {
                userName = viewModel.getUserName();
            }

            // Slot 0 is re-registered on each such pass, so the binding follows whatever LiveData
            // the current view model returns, or observes nothing when the view model is null.
            this.updateLiveDataRegistration(0, userName);
            String prefix = "";
            if (userName != null) {
                userNameText = userName.getValue();
            }

            userNameText = LogHelper.format(prefix, userNameText);
            // 12 is 4|8. For example, dirty bits 1 alone give 1&12=0, so a name change leaves the
            // fail listener untouched.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                if (this.mViewModelLoadingFailAndroidViewViewOnClickListener == null) {
                    // A single listener instance is reused across passes. setValue returns null
                    // for a null view model, which leaves the fail button with no listener.
                    this.mViewModelLoadingFailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelLoadingFailAndroidViewViewOnClickListener = this.mViewModelLoadingFailAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.btnFail.setOnClickListener(viewModelLoadingFailAndroidViewViewOnClickListener);
        }

        // Only bit 8 triggers this step; mCallback1 never changes, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.btnSuccess.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, userNameText);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // The view model is read at click time, so a click after setViewModel reaches the new one,
        // and a null view model makes the click do nothing. sourceId is not checked.
        PageStateViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.loadingSuccess();
        }

    }

    /**
     * Captures the view model at bind time, logs a fixed message, then calls loadingFail on it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public PageStateViewModel value;

        public OnClickListenerImpl setValue(PageStateViewModel value) {
            this.value = value;
            // Returns itself only when holding a non-null view model, so callers can pass the
            // result straight to setOnClickListener.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            PageStateViewModel viewModel = this.value;
            Object[] args = new Object[0];
            Logger.ROOT.log("loadingFail() called", args);
            viewModel.loadingFail();
        }
    }
}
