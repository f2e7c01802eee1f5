/*
 * Binds an AwUserInfo and a click listener to the assets layout. The avatar view gets the avatar
 * string from the info, and both the missions and withdraw buttons get the listener. Each setter
 * sets its own dirty bit and schedules a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the views whose mask matches. The user info is not observed, so
 * changes made inside it after setViewModel show only after setViewModel or invalidateAll is
 * called again.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.sdk.data.AwUserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The user's avatar with the go-to-missions and withdraw buttons, which share one click listener.
 */
public class LayoutUserAssetsBindingImpl extends LayoutUserAssetsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar and the two buttons get slots 1 to 3 for the base class.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.gotoMission, 2);
        sViewsWithIds.put(R.id.withdraw, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutUserAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutUserAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither variable is observed.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so it forces the avatar and the listeners
                // to be rebound.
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
        // Id 19 is the user info and 12 the listener. Other ids return false, and a wrong type
        // throws on its cast.
        if (19 == variableId) {
            setViewModel((AwUserInfo) variable);
        }
        else if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AwUserInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting the same object again still marks bit 0x1, which is how new contents of the
            // info get shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // Bit 0x2 only reaches the buttons' mask, so a new listener does not reload the
            // avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a setter call made during the
            // pass from being lost.
            mDirtyFlags = 0;
        }
        AwUserInfo viewModel = mViewModel;
        View.OnClickListener onClickListener = mOnClickListener;
        String viewModelAvatar = null;

        // 0x5 is the user info (0x1) plus invalidate-all (0x4). A null user info leaves the avatar
        // string null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.avatar
                viewModelAvatar = viewModel.getAvatar();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only under the same 0x5 mask as the read, and may receive a null avatar string.
            MainBindingAdapterKt.setAvatar(this.avatar, viewModelAvatar, false);
        }
        // 0x6 is the listener (0x2) plus invalidate-all. Example: after only setOnClickListener
        // the flags are 0x2, and 0x2 & 0x5 is zero, so the avatar is skipped, while 0x2 & 0x6 is
        // nonzero, so both buttons get the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.gotoMission.setOnClickListener(onClickListener);
            this.withdraw.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
