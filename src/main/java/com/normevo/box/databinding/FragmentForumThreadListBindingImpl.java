/*
 * Builds the concrete binding for fragment_forum_thread_list. It maps the tagged views into an
 * array and casts them into the base class fields. The constructor must assign the fields and tag
 * the root before invalidateAll schedules the first pass. That pass takes mDirtyFlags under the
 * object's lock and sets it back to zero.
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

import com.google.android.material.appbar.AppBarLayout;
import com.normevo.box.R;
import com.normevo.box.widget.FixQMUIViewPager;
import com.normevo.box.widget.InkPageIndicator;

/**
 * Binding with no variables: the views are reached through the fields, and a binding pass
 * only clears the dirty flags.
 */
public class FragmentForumThreadListBindingImpl extends FragmentForumThreadListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the array that mapBindings fills. Slot 0 is the root, and
        // slots 1 to 5 are cast in that order in the second constructor, so ids and casts must be
        // changed together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refreshLayoutView, 4);
        sViewsWithIds.put(R.id.vpBanner, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentForumThreadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentForumThreadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (InkPageIndicator) bindings[2]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[4]
            , (FixQMUIViewPager) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag left on the root by the layout, then setRootTag stores this binding on
        // the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the fields are set before a pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit, so invalidating sets exactly that bit; any non-zero
                // value makes hasPendingBindings report true.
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
            // The read and the reset happen under the same lock as the writers, so a flag set
            // concurrently is either taken by this pass or left for the next one.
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
