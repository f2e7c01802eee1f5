/*
 * Binds the rank app list layout, a root FrameLayout holding a SwipeRefreshLayout and a
 * QMUIContinuousNestedScrollLayout, to its FragmentRankAppListBinding base. The layout has no
 * variables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears one bit and never updates a view.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

/**
 * {@link FragmentRankAppListBinding}的DataBinding实现类
 */
public class FragmentRankAppListBindingImpl extends FragmentRankAppListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root, so the id-mapped views take slots 1 and 2, and
        // mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.refreshLayoutView, 1);
        sViewsWithIds.put(R.id.nestedScrollLayout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentRankAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRankAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and it is assigned rather than OR-ed in; requestRebind
                // schedules executeBindings.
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
        // Reports true for any variableId without storing anything.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags is all it does and makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
