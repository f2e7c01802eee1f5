/*
 * Binds an AppViewModel and one click listener to the header. During executeBindings, the view
 * model's user-info LiveData is registered as local field 0. A new value then sets bit 0x1 through
 * onFieldChange and brings another pass that rewrites the coin count. With LiveData registration,
 * updates arrive only while the binding has a lifecycle owner set. The same listener goes on all
 * four id views whenever it, or invalidate-all, is dirty.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.base.AppViewModel;
import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * The search bar and coin wallet at the top of the home tabs: the user's coin count from the page's
 * view model, and one click listener for the search bar and the wallet.
 */
public class LayoutCommonHeaderBindingImpl extends LayoutCommonHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four header views get slots 1 to 4 so that they can be passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coinCount, 1);
        sViewsWithIds.put(R.id.coinPic, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.wallet, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutCommonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutCommonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the user-info LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (QMUIRoundLinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks in executeBindings, 0xd and 0xa, so every view is
                // rebound.
                mDirtyFlags = 0x8L;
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
        // Id 12 is the listener and 19 the view model. Other ids return false, and a wrong type
        // throws on its cast.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppViewModel viewModel) {
        // Only bit 0x4 is set here. The LiveData registration moves to the new model's user info
        // on the next pass, not now.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 only ever gets the user-info LiveData
                // from executeBindings.
                return onChangeViewModelLUserInfo((LiveData<AwUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLUserInfo(LiveData<AwUserInfo> viewModelLUserInfo, int fieldId) {
        // LiveData updates are reported with field id 0. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        AppViewModel viewModel = mViewModel;
        AwUserInfo viewModelLUserInfoGetValue = null;
        LiveData<AwUserInfo> viewModelLUserInfo = null;

        // 0xd is user info changed (0x1), view model replaced (0x4) and invalidate-all (0x8).
        // Example: a new AwUserInfo gives flags 0x1. Then 0x1 & 0xd is nonzero, so the value is
        // read again and the coin count set, while 0x1 & 0xa is zero, so the listeners are left as
        // they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.lUserInfo
                viewModelLUserInfo = viewModel.getLUserInfo();
            }
            // Called even with null, which drops the watch on the old LiveData when the view model
            // is cleared, so slot 0 always follows the current model.
            updateLiveDataRegistration(0, viewModelLUserInfo);
            // A LiveData that has no value yet gives null, which setCoinCount receives unchanged.
            if (viewModelLUserInfo != null) {
                // read viewModel.lUserInfo.getValue()
                viewModelLUserInfoGetValue = viewModelLUserInfo.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the listener (0x2) plus invalidate-all (0x8). Passing null here removes the
            // click handling from all four views.
            this.coinCount.setOnClickListener(onClickListener);
            this.coinPic.setOnClickListener(onClickListener);
            this.searchLayout.setOnClickListener(onClickListener);
            this.wallet.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shares the 0xd mask with the read above, so the coin count is never set from a value
            // that was not fetched.
            MainBindingAdapterKt.setCoinCount(this.coinCount, viewModelLUserInfoGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelLUserInfo
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
