/*
 * Concrete binding for dialog_lucky_reward, with a FrameLayout root at slot 0 and eleven named
 * views at slots 1 to 11. A static id-to-slot map tells mapBindings where each view found in the
 * tree goes. The constructor then casts each slot to the parent's field type, keeps the root, tags
 * it and marks one dirty bit. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags, and each reads or writes it only while synchronized on this.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

/**
 * Binding with no variables: the views are reached through the fields, and a binding pass
 * only clears the dirty flags.
 */
public class DialogLuckyRewardBindingImpl extends DialogLuckyRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index below must match the bindings index cast in the constructor. For example,
        // R.id.restSeconds goes to slot 8 and arrives as the TextView restSeconds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.continuePlay, 3);
        sViewsWithIds.put(R.id.doubleReward, 4);
        sViewsWithIds.put(R.id.doubleRewardTxt, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.restSeconds, 8);
        sViewsWithIds.put(R.id.sender, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.withdraw, 11);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogLuckyRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus the eleven mapped views, so a mapped index of 12 or more
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogLuckyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mapped view of the wrong widget type makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (QMUIRoundFrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting flags become 0x1 before
        // the rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so nothing is stored, and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means an invalidateAll that runs after this point
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
