/*
 * Each setter stores its field, ORs its bit into mDirtyFlags under the lock, notifies listeners
 * with the id that setVariable maps to it, and requests a rebind. executeBindings then takes and
 * clears the flags, and applies a view write only where the flags intersect that write's mask. The
 * flag bits are 0x1 for the listener, 0x2 for the view model and 0x4 for a full invalidation.
 * Nothing is observed, so onFieldChange never marks anything dirty.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.normevo.box.R;
import com.normevo.box.module.home.game.RankViewModel;
import com.normevo.box.widget.itab.IQMUITabSegment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * The rank tab: the search bar takes the page's click listener; tabs and pages are set up by the
 * fragment.
 */
public class FragmentGameBindingImpl extends FragmentGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must line up with the casts in the second constructor; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundLinearLayout) bindings[1]
            , (IQMUITabSegment) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there, so a
        // later bind on the root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x4. It belongs to the 0x5 mask in executeBindings,
                // so one invalidation re-applies the listener even when no setter ran.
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
        // Routes the generic variable call to the typed setters. An id other than 12 or 19 leaves
        // state untouched and returns false, and an object of the wrong type fails the cast.
        if (12 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((RankViewModel) variable);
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
            // ORs rather than assigns, so bits set by other setters before the next pass are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RankViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, so setting the view model alone
            // ends in a pass that writes no view.
            mDirtyFlags |= 0x2L;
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
            // Snapshots and clears the flags under the lock. A setter that runs after this point
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        RankViewModel viewModel = mViewModel;

        // 0x5 is listener bit 0x1 plus catch-all 0x4. For example, setOnClickListener leaves flags
        // at 0x1, 0x1 & 0x5 is non-zero, and the search bar gets the listener, which may be null
        // and then clears it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.search.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
