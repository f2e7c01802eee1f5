/*
 * Binds one comment row: it holds a click listener and a CommentInfo, and writes the user's
 * avatar, nickname, joined content text and relative creation time into the views, with the
 * listener attached to the avatar. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. invalidateAll sets bit 0x4 to force a full pass. executeBindings takes
 * and clears the mask under the lock, then updates only the view groups whose bits are set. No
 * field is observed, so values reach the views only through the setters or invalidateAll.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found only by
     * id, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Flag for tracking which expressions/variables have changed
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into an array of 5 slots, the root plus four tagged
     * children, and the other constructor takes the views from it.
     */
    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout is 0 root, 1 avatar, 2 nickname, 3 time and 4 text, and the casts must match
     * this order or construction throws ClassCastException.
     */
    public ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view, which
        // leaves the tag free for other code.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.text.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but invalidateAll overwrites it with 0x4, which
        // still passes both the 0x5 and 0x6 tests, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is inside both masks that executeBindings
                // tests, so it covers the listener and view-model bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a setter or invalidateAll has run since the last
            // executeBindings cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 12 and 19 route to the typed setters; any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 12: onClickListener, 19: viewModel
        if (12 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.content.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the bit is set, so a pass triggered by requestRebind reads
        // the new listener; notifyPropertyChanged(12) tells registered callbacks about the change.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.content.CommentInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding marks a
            // fresh pass instead of having its bit erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.util.List viewModelContent1 = null;
        java.util.Date viewModelCreateAt = null;
        com.normevo.sdk.data.AwUserInfo viewModelUser = null;
        com.normevo.box.data.bean.content.CommentInfo viewModel = mViewModel;
        java.lang.String viewModelUserAvatar = null;

        // 0x6 is the view-model bit or the invalidate bit; for example, after only
        // setOnClickListener the mask is 0x1, this block is skipped and only the 0x5 block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every read stays null, and the adapters below are called
                // with those nulls.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent1 = viewModel.getContent();
                    // read viewModel.createAt
                    viewModelCreateAt = viewModel.getCreateAt();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }


                // The avatar is read only when a user is present, so a comment without a user
                // passes a null avatar.
                if (viewModelUser != null) {
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.avatar, viewModelUserAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.nickname, viewModelUser);
            // joinTextContent turns the content list into the single string shown in text.
            this.text.setText(com.normevo.box.data.adapter.MainBindingAdapterKt.joinTextContent(viewModelContent1));
            com.normevo.box.data.adapter.MainBindingAdapterKt.setRelativeTime(this.time, viewModelCreateAt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
