/*
 * Concrete binding for the thread detail layout that wires one click listener: clicking the
 * rounded frame mboundView1 opens the comment editor for the thread id read from the fragment's
 * view model. Only setComponent sets a dirty bit and requests a rebind. setViewModel just stores
 * the reference, and with no observed slots onFieldChange always returns false. Bindings therefore
 * change only after invalidateAll or a new fragment, and the listener reads the thread id only
 * when it is clicked.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.module.thread.comment.CommentPublishFragment;
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment;

import app.base.util.FragmentLauncher;

public class FragmentForumThreadDetailBindingImpl extends FragmentForumThreadDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.nestedScrollLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    // variables
    public FragmentForumThreadDetailBindingImpl.OnClickListenerImpl mComponentOnClickReplyAndroidViewViewOnClickListener;

    public FragmentForumThreadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 and 1 hold the root and the rounded frame, and 2 and 3 hold the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentForumThreadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing here is observed; this is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which lies in the 0x5 mask, so the first pass attaches the
        // listener once a component is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setComponent((com.normevo.box.module.thread.detail.ForumThreadDetailFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.normevo.box.module.thread.detail.ForumThreadDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel ViewModel) {
        // Only stores the reference. No expression here reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock. 0x5 covers the component bit 0x1 and the
            // full-rebind bit 0x4.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component = mComponent;
        OnClickListenerImpl ComponentOnClickReplyAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null component leaves the listener null, which removes the click listener from
                // mboundView1 below.
                if (Component != null) {
                    // read component::onClickReply
                    ComponentOnClickReplyAndroidViewViewOnClickListener = (((mComponentOnClickReplyAndroidViewViewOnClickListener == null) ? (mComponentOnClickReplyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickReplyAndroidViewViewOnClickListener).setValue(Component));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(ComponentOnClickReplyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    // callbacks
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null fragment, so no listener is attached in that case.
         */
        public com.normevo.box.module.thread.detail.ForumThreadDetailFragment value;
        public OnClickListenerImpl setValue(com.normevo.box.module.thread.detail.ForumThreadDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            ForumThreadDetailFragment value = this.value;
            // The id is read when the click happens, so the editor receives the view model's
            // current thread id under the key "id".
            int threadId = value.getViewModel().getThreadId();
            // opens the comment editor for the current thread
            FragmentLauncher launcher = new FragmentLauncher(value);
            launcher.put("id", threadId);
            launcher.launch(CommentPublishFragment.class);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
