/*
 * Fills the forum-selection item from a ForumBoard. It maps five views out of the inflated tree,
 * tracks pending work in a dirty-flag bitmask, and writes values to the views only when
 * executeBindings runs. setViewModel and invalidateAll just set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object lock, then reads icon, title,
 * follower count and thread count and writes all four. No field of ForumBoard is observed, so a
 * change inside the same object shows only after setViewModel or invalidateAll is called again.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectForumBindingImpl extends ItemSelectForumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemSelectForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of five views in the index order the next
        // constructor reads. There are no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSelectForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Indexes 2, 1 and 3 become
        // name, pic and threadCount.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.pic.setTag(null);
        this.threadCount.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the initial, possibly null, view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the catch-all bit 0x2, which the 0x3 test in
                // executeBindings matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to tell the caller this layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumBoard ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The lock pairs with the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered that could send field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together, so a change that arrives during the bind sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcon = null;
        int viewModelThreadCount = 0;
        com.normevo.box.data.bean.forum.ForumBoard viewModel = mViewModel;
        int viewModelFollowByCount = 0;
        java.lang.String stringValueOfViewModelFollowByCount = null;
        java.lang.String viewModelTitle = null;

        // Either a new view model (0x1) or a full invalidate (0x2) refreshes every view in one go.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the locals keep their defaults: null strings and counts
                // of 0.
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.followByCount
                    viewModelFollowByCount = viewModel.getFollowByCount();
                    // read viewModel.forumBoardThreadCount
                    viewModelThreadCount = viewModel.getForumBoardThreadCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read (viewModel.followByCount) + ("")
                stringValueOfViewModelFollowByCount = (viewModelFollowByCount) + ("");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Appending an empty string turns the follower count into text, for example 12 becomes
            // "12". A null view model shows "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelFollowByCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
            // Image loading and thread-count formatting go through the app's own binding adapters.
            // The thread count is boxed as an Integer, and null is passed as the third argument.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.pic, viewModelIcon);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setThreadFollowCount(this.threadCount, java.lang.Integer.valueOf(viewModelThreadCount), null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
