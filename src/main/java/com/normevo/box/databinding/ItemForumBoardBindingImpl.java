/*
 * Binds one ForumBoard to a LinearLayout row. The icon URL goes to an image adapter, the title
 * goes to the name text, and the whole board goes to an adapter that fills the count text.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both
 * under the lock, and if either bit is set it rebinds all three views together.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.forum.ForumBoard;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * A forum board cell: icon, title and its thread/follow counts.
 */
public class ItemForumBoardBindingImpl extends ItemForumBoardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table lets mapBindings put count, icon and name into slots 1, 2 and 3, with slot
        // 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemForumBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemForumBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (QMUIRadiusImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is separate from the view model bit 0x1 but
                // falls inside the same 0x3 mask checked in executeBindings.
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
        // 19 is the same property id that setViewModel notifies. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (19 == variableId) {
            setViewModel((ForumBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForumBoard viewModel) {
        // The field is written before the flag is raised, so the pass triggered by requestRebind
        // reads the new board.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForumBoard viewModel = mViewModel;
        String viewModelIcon = null;
        String viewModelTitle = null;

        // For example, after setViewModel(board) the flags are 0x1, and 0x1 & 0x3 is 0x1, so icon
        // and title are read and all three views are set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model still reaches the views: the count adapter receives null, and the
            // icon and name receive null strings.
            MainBindingAdapterKt.setForumBoardDataText(this.count, viewModel);
            MainBindingAdapterKt.setSrcToImage(this.icon, viewModelIcon);
            TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
