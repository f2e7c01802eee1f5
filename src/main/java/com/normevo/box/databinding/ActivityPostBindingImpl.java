/*
 * Concrete binding for activity_post that wires the click handling of btImg and btVideo to the
 * current PostActivity. The constructor collects seven views into an array through mapBindings and
 * then calls invalidateAll, so the first executeBindings pass runs with every relevant bit set.
 * Setting the component raises bit 0x1 in mDirtyFlags and schedules a rebind. executeBindings
 * snapshots and clears those flags under the object lock, then installs or clears one shared
 * OnClickListenerImpl on both buttons. The view model is only stored and takes no part in any
 * binding.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

public class ActivityPostBindingImpl extends ActivityPostBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, keyed to their slot in the bindings
        // array; slots 0 to 2 hold appContent, btImg and btVideo, which mapBindings finds by their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.lay_toolsBar, 6);
    }
    // listeners
    @Nullable
    public OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;

    public ActivityPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, matching every index the second constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Removes the tags mapBindings used to find these three views, while the root receives the
        // binding's own tag through setRootTag.
        this.appContent.setTag(null);
        this.btImg.setTag(null);
        this.btVideo.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x4 already forces every check in
                // executeBindings to pass.
                mDirtyFlags = 0x4l;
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
        if (3 == variableId) {
            setComponent((com.normevo.box.module.post.PostActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((app.post.PostCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable com.normevo.box.module.post.PostActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Marks the component bit so the next pass rewires both buttons; notifyPropertyChanged
            // uses the same id 3 that setVariable accepts.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.post.PostCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and requests its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.post.PostActivity component = mComponent;
        android.view.View.OnClickListener componentOnClickViewAndroidViewViewOnClickListener = null;

        // Mask 0x5 covers the component bit 0x1 and the full-rebind bit 0x4; after construction
        // the flags are 0x4, and 0x4 & 0x5 = 0x4, so this block runs even before a component is
        // set. The listener object is created once and reused, and only its target changes.
        if ((dirtyFlags & 0x5l) != 0 && component != null) {
            if (mComponentOnClickViewAndroidViewViewOnClickListener == null) {
                mComponentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
                componentOnClickViewAndroidViewViewOnClickListener = mComponentOnClickViewAndroidViewViewOnClickListener.setValue(component);
        }
        // When component is null the local listener stays null, so both buttons lose any click
        // listener installed earlier.
        if ((dirtyFlags & 0x5l) != 0) {

            this.btImg.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btVideo.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.post.PostActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than one that
         * would fail when clicked.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.post.PostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickView(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
