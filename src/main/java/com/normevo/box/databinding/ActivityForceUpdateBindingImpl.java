/*
 * Binds the force-update screen's views to an UpdateViewModel and an XForceUpdateActivity click
 * target. Each setter or LiveData change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose masks match. The four LiveData slots (progress, statusText, updateInfo, isLoading) are
 * re-registered whenever their own bit, the view-model bit 0x20 or the full-refresh bit 0x40 is
 * set, so swapping the view model moves every observer to the new instance. Clicks on btSubmit go
 * through one reused OnClickListenerImpl that forwards them to the component.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

import update.dialog.UpdateViewModel;
import common.util.text.helper.LogHelper;

public class ActivityForceUpdateBindingImpl extends ActivityForceUpdateBinding  {

    /**
     * No included layouts are declared, so sIncludes stays null. sViewsWithIds finds states_root
     * by id and puts it in binding slot 6, while slots 0 to 5 come from the root and the tagged
     * bound views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.states_root, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mComponentOnClickButtonAndroidViewViewOnClickListener;

    /**
     * Collects the root's views into a 7-slot array (indices 0 to 6) before delegating; the slot
     * numbers used by the next constructor must match these positions.
     */
    public ActivityForceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one for each LiveData slot 0 to 3 handled in
     * onFieldChange. The typed views come from fixed array slots, so reordering the casts would
     * hand the wrong view to each field.
     */
    public ActivityForceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, and
        // the invalidateAll at the end schedules the first full bind.
        this.btSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvMemo.setTag(null);
        this.tvProgress.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is in every mask tested in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x50), so one pass refreshes every view and the listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including one set after executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 is component, 19 is viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave both fields untouched; a value of the wrong type for
        // id 3 or 19 throws ClassCastException from the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.update.XForceUpdateActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.update.XForceUpdateActivity Component) {
        // The field is written before the bit, so a rebind that sees 0x10 also sees the new
        // component. 0x10 feeds only the 0x50 mask, which covers the click listener.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UpdateViewModel ViewModel) {
        // 0x20 is in all four LiveData masks, so a new view model, or null, makes the next pass
        // re-read and re-register progress, statusText, updateInfo and isLoading.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is progress, 1
        // statusText, 2 updateInfo and 3 isLoading. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateBean((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.UpdateBean>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; the other three handlers follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateBean(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.UpdateBean> ViewModelUpdateBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelProgressGetValue = null;
        java.lang.Boolean viewModelButtonShowGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowGetValue = false;
        java.lang.String viewModelButtonTextGetValue = null;
        com.normevo.box.module.update.XForceUpdateActivity component = mComponent;
        java.lang.String progressText = null;
        com.normevo.sdk.data.ApkBean viewModelUpdateBeanGetValue = null;
        OnClickListenerImpl componentOnClickButtonAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonShow = null;
        com.normevo.sdk.data.ApkBean.AppVersion viewModelUpdateBeanAppVersion = null;
        UpdateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.UpdateBean> viewModelUpdateBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelUpdateBeanAppVersionMemo = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueInt100 = false;
        java.lang.String viewModelUpdateBeanAppVersionVersionName = null;

        // 0x61 covers progress, the view model and a full refresh. A null view model leaves the
        // LiveData null, which unregisters slot 0, and safeUnbox turns a null value into 0. The
        // local copy then gains 0x100 when the value is exactly 100 and 0x80 otherwise. For
        // example, 45 gives 0x80, 100 gives 0x100, and null gives 0 and 0x80. These two bits are
        // set only here.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
            updateLiveDataRegistration(0, viewModelProgress);


            if (viewModelProgress != null) {
                // read viewModel.progress.getValue()
                viewModelProgressGetValue = viewModelProgress.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) == 100
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueInt100 = (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) == (100);
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueInt100) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Slot 1 observes statusText, whose value becomes btSubmit's text; a null view model or a
        // null value leaves the text null.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.statusText;
                }
            updateLiveDataRegistration(1, viewModelButtonText);


            if (viewModelButtonText != null) {
                // read viewModel.buttonText.getValue()
                viewModelButtonTextGetValue = viewModelButtonText.getValue();
            }
        }
        // Memo and versionName are read through a chain of null checks, so a missing view model,
        // bean or appVersion leaves both texts null rather than failing.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateBean
                    viewModelUpdateBean = viewModel.updateInfo;
                }
            updateLiveDataRegistration(2, viewModelUpdateBean);


            if (viewModelUpdateBean != null) {
                // read viewModel.updateBean.getValue()
                viewModelUpdateBeanGetValue = viewModelUpdateBean.getValue();
            }


            if (viewModelUpdateBeanGetValue != null) {
                // read viewModel.updateBean.getValue().appVersion
                viewModelUpdateBeanAppVersion = viewModelUpdateBeanGetValue.getAppVersion();
            }


            if (viewModelUpdateBeanAppVersion != null) {
                // read viewModel.updateBean.getValue().appVersion.memo
                viewModelUpdateBeanAppVersionMemo = viewModelUpdateBeanAppVersion.getMemo();
                // read viewModel.updateBean.getValue().appVersion.versionName
                viewModelUpdateBeanAppVersionVersionName = viewModelUpdateBeanAppVersion.getVersionName();
            }
        }
        // isLoading is unboxed with safeUnbox, so a null value passes false to setShow.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonShow
                    viewModelButtonShow = viewModel.isLoading;
                }
            updateLiveDataRegistration(3, viewModelButtonShow);


            if (viewModelButtonShow != null) {
                // read viewModel.buttonShow.getValue()
                viewModelButtonShowGetValue = viewModelButtonShow.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonShow.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonShowGetValue);
        }
        // With 0x80 set, the text is built from "" plus the boxed value, so a null value becomes
        // the string "null" here; safeUnbox only fed the comparison.
        if ((dirtyFlags & 0x80L) != 0) {

                // read "" + viewModel.progress.getValue()
                progressText = LogHelper.format(("" + viewModelProgressGetValue), (""));
        }
        // At exactly 100 a fixed completion message replaces the text. The else branch runs only
        // when tvProgress is not updated in this pass at all.
        if ((dirtyFlags & 0x61L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueInt100) {
                progressText = ("下载已完成，点击安装");
            }
        }
        else {
            progressText = null;
        }

        // With no component the listener stays null, and btSubmit's click listener is cleared
        // below. Otherwise the single cached OnClickListenerImpl is created once and pointed at
        // the current component.
        if ((dirtyFlags & 0x50L) != 0) {

                if (component != null) {
                    // read component::onClickButton
                    componentOnClickButtonAndroidViewViewOnClickListener = (((mComponentOnClickButtonAndroidViewViewOnClickListener == null) ? (mComponentOnClickButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickButtonAndroidViewViewOnClickListener).setValue(component));
                }
        }
        // Each view update repeats the mask of the block that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x68L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setShow(this.btSubmit, androidxDatabindingViewDataBindingSafeUnboxViewModelButtonShowGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSubmit, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.btSubmit.setOnClickListener(componentOnClickButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The bar gets the unboxed value, 0 for null, and is set in the same pass as
            // tvProgress, since both use 0x61.
            this.progress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, progressText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemo, viewModelUpdateBeanAppVersionMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelUpdateBeanAppVersionVersionName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target, so the caller installs no listener in that
         * case; onClick calls onClickButton on whatever value holds at click time.
         */
        public com.normevo.box.module.update.XForceUpdateActivity value;
        public OnClickListenerImpl setValue(com.normevo.box.module.update.XForceUpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickButton(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
