/*
 * Fills in the item_reward binding. The constructor maps the layout's three views into slots (root
 * LinearLayout at 0, amount at 1, icon at 2) and marks everything dirty. setViewModel stores the
 * reward, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock, builds the amount text and icon, and writes them to the views. mDirtyFlags is
 * the shared state, and every read or write of it in this class happens inside synchronized(this).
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.data.task.Wallet;

/**
 * One reward of a task: the wallet icon and the amount the task gives.
 */
public class ItemRewardBindingImpl extends ItemRewardBinding {

    /**
     * Null because item_reward includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings which slot of the bindings array each id'd view goes into; slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared just before setRootTag stores this binding on root.
        setRootTag(root);
        // Makes the first executeBindings write both views even if no reward is ever set, in which
        // case both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1 without loss, since executeBindings treats
                // any bit inside 0x3 the same way.
                mDirtyFlags = 0x2L;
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
        // Accepts only the id that setViewModel also notifies with; any other id returns false to
        // mark it unhandled. A non-NextTaskReward value here fails the cast.
        if (19 == variableId) {
            setViewModel((NextTaskReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NextTaskReward viewModel) {
        // The field is set before the dirty bit, so the rebind reads the new reward.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Snapshotting and zeroing together means a setViewModel arriving mid-rebind sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NextTaskReward viewModel = mViewModel;
        String viewModelWalletIcon = null;
        String amountText = null;

        // For example, a reward whose taskAmount is 50 gives the text "+50".
        if ((dirtyFlags & 0x3L) != 0) {
            // A null reward leaves both values null. A reward with no wallet still gets amount
            // text but a null icon.
            if (viewModel != null) {
                Wallet viewModelWallet = viewModel.getWallet();
                if (viewModelWallet != null) {
                    // read viewModel.wallet.icon
                    viewModelWalletIcon = viewModelWallet.icon;
                }
                // "+" + viewModel.taskAmount
                amountText = "+" + viewModel.getTaskAmount();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on every pass that had a dirty bit, even when the values did
            // not change.
            TextViewBindingAdapter.setText(this.amount, amountText);
            MainBindingAdapterKt.setSrcToImage(this.icon, viewModelWalletIcon);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
