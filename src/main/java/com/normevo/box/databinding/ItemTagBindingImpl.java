/*
 * Keeps the item_tag views in step with a ForumBoardTag, including its observable selected flag.
 * Setting the model sets bit 0x2, invalidateAll sets 0x4, and a change to the registered
 * ObservableBoolean sets 0x1. executeBindings takes and clears these bits. It rereads the title
 * and thread count only for 0x2 or 0x4, but it rereads the selected flag for any of the three
 * bits. Each pass registers the current selected observable again as local field 0, so swapping
 * the model moves the listener to the new flag.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

import common.util.text.helper.LogHelper;

public class ItemTagBindingImpl extends ItemTagBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ll container is found by id alone, at slot 4, and keeps its tag.
        sViewsWithIds.put(R.id.ll, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the title and count text views, 3 is the
        // selection icon and 4 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, which matches the single observable registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; it lies inside both the 0x6 and 0x7 masks, so the
                // texts and the icon are all redrawn.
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
        // Id 19 routes to setViewModel; any other id is rejected with false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoardTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.forum.ForumBoardTag ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected observable registered in executeBindings; no other index
        // is used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed, so executeBindings runs
            // again with bit 0x1 set.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits atomically means that a change made during this pass raises
        // a new request.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagTitle = null;
        com.normevo.box.data.bean.forum.ForumTag viewModelTag = null;
        java.lang.String viewModelForumBoardThreadCountString = null;
        int viewModelForumBoardThreadCount = 0;
        com.normevo.box.data.bean.forum.ForumBoardTag viewModel = mViewModel;
        boolean viewModelSelectedGet = false;
        int viewModelSelectedVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        java.lang.String viewModelTagTitleString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Title and count depend only on the model object, so a change to the selected flag
            // alone (dirtyFlags 0x1) skips this block and leaves the text views untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                        // read viewModel.forumBoardThreadCount
                        viewModelForumBoardThreadCount = viewModel.getForumBoardThreadCount();
                    }


                    if (viewModelTag != null) {
                        // read viewModel.tag.title
                        viewModelTagTitle = viewModelTag.getTitle();
                    }

                    // With a null model the count stays 0 and the title null, and these are the
                    // values passed on to the two text views.
                    viewModelForumBoardThreadCountString = LogHelper.concat("", viewModelForumBoardThreadCount);
                    viewModelTagTitleString = LogHelper.concat("", viewModelTagTitle);
            }


                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Moves the listener for local field 0 onto the current flag, or onto nothing when
                // it is null, so a later toggle reaches onChangeViewModelSelected.
                updateRegistration(0, viewModelSelected);


                // A null model or a null flag leaves the value false, which hides the icon.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                viewModelSelectedVisibility = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits: selected true gives VISIBLE and false gives GONE.
            this.ivSelect.setVisibility(viewModelSelectedVisibility);
        }
        // Skipped when only 0x1 is set, because the selection flag does not affect these texts.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTagTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelForumBoardThreadCountString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
