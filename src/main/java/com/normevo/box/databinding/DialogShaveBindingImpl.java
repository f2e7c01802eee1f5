/*
 * Builds the shave dialog binding by mapping the layout's views into a slot array once and passing
 * them to DialogShaveBinding. sViewsWithIds links each of the thirteen view ids to a slot from 1
 * to 13, and slot 0 is the root frame. mDirtyFlags is the only mutable state, guarded by the
 * instance lock. invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports true while any bit remains set.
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
import com.normevo.box.widget.ShaveView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding with no variables: the views are reached through the fields, and a binding pass
 * only clears the dirty flags.
 */
public class DialogShaveBindingImpl extends DialogShaveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers here must match the indices cast in the three-argument constructor. For
     * example, R.id.shave goes to slot 12, which is cast to ShaveView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.continuePlay, 3);
        sViewsWithIds.put(R.id.cost, 4);
        sViewsWithIds.put(R.id.doubleReward, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.receiveReward, 8);
        sViewsWithIds.put(R.id.restSeconds, 9);
        sViewsWithIds.put(R.id.rewardTitle, 10);
        sViewsWithIds.put(R.id.sender, 11);
        sViewsWithIds.put(R.id.shave, 12);
        sViewsWithIds.put(R.id.shaveLayout, 13);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogShaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is one root slot plus thirteen mapped ids. A fourteenth id would need 15 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogShaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (QMUIRoundButton) bindings[3]
            , (TextView) bindings[4]
            , (QMUIRoundButton) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (QMUIRoundButton) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ShaveView) bindings[12]
            , (FrameLayout) bindings[13]
            );
        // Slot 0 is the FrameLayout root. Clearing its tag before setRootTag lets the root carry
        // this binding instead.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty immediately, so one rebind pass is queued right after
        // construction.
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
