/*
 * Pushes a ForumThreadLike into the item_support views. Setting the model or invalidating sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and reads the thread, its creation date, the user and the user's avatar, with a
 * null check at each step. It hands these values to the MainBindingAdapterKt setters. The model is
 * a plain field that is not observed, so changes inside it show only after another setViewModel or
 * invalidateAll.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class ItemSupportBindingImpl extends ItemSupportBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the support icon is found by id alone, at slot 5; it has no data expression, so its
        // tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the bound views, and 5 is the id-only support view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.thread.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so that bind and DataBindingUtil can find it again.
        setRootTag(root);
        // Field initializers run right after super returns, so the all-ones mDirtyFlags is already
        // set here; this call replaces it with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and 0x1 a new view model; both fall inside the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is known here, and it routes to setViewModel; any other id returns false so
        // the caller can tell the variable was not set.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumThreadLike) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumThreadLike ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during binding sets
        // fresh bits for another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.data.bean.forum.ForumThreadLike viewModel = mViewModel;
        java.util.Date viewModelForumBoardThreadCreateAt = null;
        com.normevo.sdk.data.AwUserInfo viewModelUser = null;
        com.normevo.box.data.bean.content.ForumBoardThread viewModelForumBoardThread = null;
        java.lang.String viewModelUserAvatar = null;

        // With a null model every read below stays null, so the adapters receive null for the
        // avatar, user, thread and createAt.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.forumBoardThread
                    viewModelForumBoardThread = viewModel.getForumBoardThread();
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }


                if (viewModelForumBoardThread != null) {
                    // read viewModel.forumBoardThread.createAt
                    viewModelForumBoardThreadCreateAt = viewModelForumBoardThread.getCreateAt();
                }
                if (viewModelUser != null) {
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each adapter gets the final value of its chain, or null when any link was null; the
            // last setAvatar argument is always false here.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setAvatar(this.avatar, viewModelUserAvatar, false);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setNickname(this.nickname, viewModelUser);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setThreadSummary(this.thread, viewModelForumBoardThread);
            com.normevo.box.data.adapter.MainBindingAdapterKt.setRelativeTime(this.time, viewModelForumBoardThreadCreateAt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
