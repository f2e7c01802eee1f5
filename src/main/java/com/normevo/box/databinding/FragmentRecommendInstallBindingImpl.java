/*
 * Wires the close icon and install button of the recommend install screen to one click listener
 * that acts on the RecommendInstallFragment in mComponent. setComponent sets dirty bit 0x1 and
 * requests a rebind; executeBindings, on that bit or the full-invalidate bit 0x4, points a reused
 * OnClickListenerImpl at the component and attaches it to both views, or clears them when the
 * component is null. On click, the install button logs a count, sends each checked MarketInfo
 * through ApkClickHandler and finishes the activity, while the close icon only finishes it.
 */
package com.normevo.box.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.module.home.installapp.RecommendInstallFragment;
import com.normevo.box.utils.ApkClickHandler;
import com.baidu.mobstat.StatService;

import app.ui.apk.ApkViewModel;

import java.util.ArrayList;

/**
 * {@link FragmentRecommendInstallBinding}的DataBinding实现类
 */
public class FragmentRecommendInstallBindingImpl extends FragmentRecommendInstallBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 are the root, ivClose and qrbInstall as the constructor reads them; the
        // id-mapped views fill 3 to 6, seven slots in all.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_memo, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_app_count, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept across rebinds so executeBindings repoints one listener instead of allocating one per
     * pass.
     */
    public OnClickListenerImpl mComponentHandleClickEventAndroidViewViewOnClickListener;

    public FragmentRecommendInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags of the bound views are cleared after mapping, as with the root.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrbInstall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and 0x1 the component bit, so the 0x5 mask in
                // executeBindings reacts to either.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 19 route to the two setters; any other id returns false to say this binding
        // has no such variable.
        if (3 == variableId) {
            setComponent((RecommendInstallFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((ApkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable RecommendInstallFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            // OR keeps a pending invalidate bit; notifyPropertyChanged(3) reports the component
            // change to listeners on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ApkViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter running meanwhile sets its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendInstallFragment component = mComponent;
        OnClickListenerImpl clickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (component != null) {
                // With a null component clickListener stays null, so the next two calls remove
                // both views' listeners.
                clickListener = (((mComponentHandleClickEventAndroidViewViewOnClickListener == null) ? (mComponentHandleClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentHandleClickEventAndroidViewViewOnClickListener).setValue(component));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivClose.setOnClickListener(clickListener);
            this.qrbInstall.setOnClickListener(clickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public RecommendInstallFragment value;
        public OnClickListenerImpl setValue(RecommendInstallFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller clear a listener in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            RecommendInstallFragment value = this.value;
            if (value == null) {
                // Throws rather than act with no fragment.
                throw new NullPointerException();
            }
            // The install button hands off the checked apps. A click on the close icon finishes
            // the activity.
            if (arg0.getId() == R.id.qrb_install) {
                // collect the apps the user left checked
                Iterable<?> apps = value.getRecommendApps();
                // Stays null when getRecommendApps returns null, and the event label then reports
                // 0.
                ArrayList<MarketInfo> checkedApps;
                if (apps != null) {
                    checkedApps = new ArrayList<>();
                    for (Object app : apps) {
                        // Each element is cast to MarketInfo, so an element of another type throws
                        // ClassCastException.
                        if (((MarketInfo) app).getChecked().get()) {
                            checkedApps.add((MarketInfo) app);
                        }
                    }
                } else {
                    checkedApps = null;
                }
                Context context = value.getContext();
                if (context == null) {
                    throw new NullPointerException();
                }
                // Example: five recommended apps with two checked send label "2" with value 1; the
                // count is logged before any app is handled.
                StatService.onEvent(context, "recommend_app_install",
                        String.valueOf(checkedApps != null ? checkedApps.size() : 0), 1, null);
                if (checkedApps != null) {
                    for (MarketInfo info : checkedApps) {
                        // Each checked app goes through the click handler with the view model's
                        // api and apk engine. getViewModel() must return non-null here.
                        ApkClickHandler.INSTANCE.handleMarkClick(value, info,
                                value.getViewModel().api, value.getViewModel().apkEngine);
                    }
                }
                // Runs after every checked app has been handled, and is skipped when the fragment
                // has no activity.
                Activity activity = value.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                // Any other id, here the close icon, only finishes the activity.
                Activity activity = value.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
