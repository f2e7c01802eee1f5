/*
 * Builds the concrete binding for fragment_list. mapBindings fills a three-slot array, and the
 * second constructor casts it into the base class fields. The constructor tags the root and then
 * calls invalidateAll to schedule the first pass. With nothing observed and one flag bit, each
 * pass just takes and resets mDirtyFlags under the object's lock.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevo.box.R;

/**
 * Binding with no variables: the views are reached through the fields, and a binding pass
 * only clears the dirty flags.
 */
public class FragmentListBindingImpl extends FragmentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout. Slots 1 and 2 must match the casts in the second
        // constructor, so ids and casts change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on it so a later bind
        // on the same view finds the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; while it is set, hasPendingBindings reports true.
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
            // The flags are swapped out under the same lock the other writers use, so no set bit
            // is lost between the read and the reset.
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
