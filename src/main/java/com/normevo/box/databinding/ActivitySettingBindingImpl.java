/*
 * Binds the settings screen layout to a SettingFragment (the component) and a SettingViewModel.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads the view model's
 * appVersion and cacheSize LiveData into two text views, and attaches one shared click listener to
 * the logout button and five rows. That listener routes clicks by view id into the fragment's view
 * model, clears cache directories, or opens ProtocolActivity. With no view model the texts are set
 * to null; with no fragment the click listeners are removed.
 */
package com.normevo.box.databinding;

import android.content.Context;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.log.StorageDirs;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.setting.SettingFragment;
import com.normevo.box.module.setting.SettingViewModel;
import com.normevo.box.module.setting.protocol.ProtocolActivity;

import app.util.ApkProgressHelper;

import java.io.File;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Both lookup tables are null: there are no included layouts and no id-mapped views, so
     * mapBindings finds the nine views by their binding tags only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows viewModel.appVersion and is written only when bit 0x2, 0x8 or 0x10 is dirty (mask
     * 0x1a).
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Shows viewModel.cacheSize and is written only when bit 0x1, 0x8 or 0x10 is dirty (mask
     * 0x19).
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, and the other constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for cacheSize and slot 1 for
        // appVersion, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Tags are reset to null once the views are mapped, so they no longer carry the layout's
        // binding markers.
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlBusiness.setTag(null);
        this.rlCheckUpdate.setTag(null);
        this.rlClearCache.setTag(null);
        this.rlPrivacyProtocol.setTag(null);
        this.rlUserProtocol.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so texts and listeners
        // are set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit and is part of every mask in executeBindings (0x19, 0x1a,
                // 0x14), so assigning it alone refreshes both texts and the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, meaning a rebind was requested but executeBindings
            // has not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 19 are the two variables this binding accepts. Any other id leaves state
        // untouched and returns false, so the caller knows the variable was not taken.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.setting.SettingFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.setting.SettingFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x4 falls only under the listener mask 0x14, so changing the fragment does not
            // re-read either text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both text masks but not in 0x14. A new view model therefore re-reads
            // and re-observes both LiveData values without touching the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is cacheSize, 1 is
        // appVersion. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAppVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCacheSize, int fieldId) {
        // Only fieldId 0 marks the binding dirty. It sets bit 0x1, which only mask 0x19 contains,
        // so just the cache size text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAppVersion, int fieldId) {
        // Sets bit 0x2, which only mask 0x1a contains, so just the version text is rewritten.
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
        // Flags are copied and cleared together under the lock. A change arriving during this pass
        // then sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheSizeGet = null;
        java.lang.String viewModelAppVersionGet = null;
        com.normevo.box.module.setting.SettingViewModel viewModel = mViewModel;
        com.normevo.box.module.setting.SettingFragment Component = mComponent;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAppVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCacheSize = null;
        OnClickListenerImpl componentHandleClickEventAndroidViewViewOnClickListener = null;

        // 0x1b is the union of the two text masks, so both LiveData reads are skipped when only
        // the component changed (0x4).
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after setViewModel, dirtyFlags is 0x8. 0x8 & 0x19 is nonzero, so cacheSize
            // is fetched and re-observed, and 0x8 & 0x1a likewise refreshes appVersion.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    // Registration runs even when the LiveData is null, which drops any observer
                    // still held in slot 0 from a previous view model.
                    updateLiveDataRegistration(0, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    updateLiveDataRegistration(1, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.get()
                        viewModelAppVersionGet = viewModelAppVersion.getValue();
                    }
            }
        }
        // Runs for bit 0x4 or 0x10. The listener object is created once and reused, and setValue
        // swaps in the current fragment.
        if ((dirtyFlags & 0x14L) != 0) {

            if (Component != null) {
                if (mComponentHandleClickEventAndroidViewViewOnClickListener == null) {
                    mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                componentHandleClickEventAndroidViewViewOnClickListener = mComponentHandleClickEventAndroidViewViewOnClickListener.setValue(Component);
            }
            // If Component is null, the local stays null, so all six views lose their click
            // listener.
            this.logout.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlBusiness.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlCheckUpdate.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlClearCache.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlPrivacyProtocol.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
            this.rlUserProtocol.setOnClickListener(componentHandleClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or null LiveData leaves this text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCacheSizeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment the listener acts for. It is non-null whenever the listener is attached,
         * because setValue returns null for a null fragment and executeBindings then installs
         * null.
         */
        public com.normevo.box.module.setting.SettingFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.setting.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            SettingFragment fragment = this.value;
            ProtocolActivity.Companion companion;
            String url;
            String title;
            // Dispatch is by the clicked view's id; any id without a case returns at default
            // without action.
            switch (arg0.getId()) {
                case R.id.logout: {
                    // Shows a short toast, then asks the fragment's view model to log out.
                    Toast.makeText(fragment.requireContext(), "\u9000\u51fa\u767b\u5f55", Toast.LENGTH_SHORT).show();
                    SettingViewModel model = fragment.getViewModel();
                    model.requestLogout();
                    return;
                }
                case R.id.rl_check_update: {
                    SettingViewModel model = fragment.getViewModel();
                    model.requestCheckUpdate();
                    return;
                }
                case R.id.rl_clear_cache: {
                    SettingViewModel model = fragment.getViewModel();
                    Context context = fragment.requireContext();
                    // the first directory is only touched while external storage is mounted
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        kotlin.io.FilesKt.deleteRecursively(new File(StorageDirs.INSTANCE.getDirPath(3, null, false, context)));
                    }
                    // This second directory is deleted whatever the storage state is.
                    kotlin.io.FilesKt.deleteRecursively(new File(StorageDirs.INSTANCE.getDirPath(5, null, false, context)));
                    // The size is set directly instead of being recomputed. Through slot 0's
                    // observer this sets bit 0x1, and the cache size text shows the new value on
                    // the next rebind.
                    model.getCacheSize().setValue("0.0B");
                    FragmentActivity activity = fragment.requireActivity();
                    ApkProgressHelper.showToast(activity, "\u7f13\u5b58\u4f60\u5df2\u6e05\u7406");
                    return;
                }
                // The two protocol cases only choose a title and a URL built from a relative path,
                // then fall out of the switch into the shared companion.start call, which the
                // returning cases never reach.
                case R.id.rl_privacy_protocol:
                    companion = ProtocolActivity.Companion;
                    url = MainBindingAdapterKt.toDefaultUrl("start/privacy");
                    title = "\u9690\u79c1\u653f\u7b56";
                    break;
                case R.id.rl_user_protocol:
                    companion = ProtocolActivity.Companion;
                    url = MainBindingAdapterKt.toDefaultUrl("start/agreement");
                    title = "\u7528\u6237\u534f\u8bae";
                    break;
                default:
                    return;
            }
            companion.start(fragment, title, url);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
