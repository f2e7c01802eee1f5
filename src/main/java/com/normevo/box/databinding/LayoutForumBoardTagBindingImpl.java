/*
 * Binds one forum board tag row. The view model's tag title goes to the name text, and its thread
 * count goes through formatCount to the second text. The name colour shows whether this row's tag
 * is the object held in a shared selection LiveData. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. Because the selection is compared by reference,
 * many rows can share one MutableLiveData, and changing its value recolours every row bound to it.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.normevo.box.R;

@SuppressWarnings("unchecked")
public class LayoutForumBoardTagBindingImpl extends LayoutForumBoardTagBinding {

    /**
     * Both are null, so there are no included layouts and no extra views found by id, and
     * mapBindings finds every view through its binding tag alone.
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
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * mapBindings collects the three tagged views into an array indexed 0 to 2, which the next
     * constructor unpacks.
     */
    public LayoutForumBoardTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutForumBoardTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the selection LiveData; bindings[1] is the name
        // view held by the parent class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags left on each view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Starting from the invalidate-all bit means the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone satisfies both masks tested in
                // executeBindings, 0x7 and 0x6.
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
        // Variable id 19 takes the board tag view model and 16 takes the selection LiveData; any
        // other id returns false so the caller knows it was not consumed.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.forum.ForumBoardTag) variable);
        }
        else if (16 == variableId) {
            setSelectTag((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag>) variable);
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
    public void setSelectTag(@Nullable androidx.lifecycle.MutableLiveData SelectTag) {
        // Re-registering local field 0 drops the observer on any earlier LiveData and watches the
        // new one, so later value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, SelectTag);

        this.mSelectTag = SelectTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTag((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTag(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.forum.ForumBoardTag> SelectTag, int fieldId) {
        // Field id 0 is what a LiveData value change reports; it sets the same bit as replacing
        // the LiveData, so the colour is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagTitle = null;
        com.normevo.box.data.bean.forum.ForumTag viewModelTag = null;
        LiveData selectTag = mSelectTag;
        com.normevo.box.data.bean.forum.ForumBoardTag viewModel = mViewModel;
        java.lang.Object selectTagValue = null;
        boolean viewModelIsSelectlyFlag0 = false;
        int viewModelForumBoardThreadCount = 0;
        int nameAndroidColorTextColorPrimaryNameAndroidColorTextColorThird = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // Title and count depend only on the view model, so a selection change alone (bit
                // 0x1) skips these reads and leaves both texts untouched.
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
                }
                if (selectTag != null) {
                    // read selectTag.getValue()
                    selectTagValue = selectTag.getValue();
                }


                // read selectTag.getValue() == viewModel
                viewModelIsSelectlyFlag0 = selectTagValue == viewModel;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSelectlyFlag0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selectTag.getValue() == viewModel ? @color/text_color_primary : @color/text_color_third
                nameAndroidColorTextColorPrimaryNameAndroidColorTextColorThird = viewModelIsSelectlyFlag0 ? getColorFromResource(name, R.color.text_color_primary) : getColorFromResource(name, R.color.text_color_third);
        }
        // The texts are written only on 0x6, while the colour, on 0x7, also reacts to selection
        // changes.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setText(com.normevo.box.data.adapter.MainBindingAdapterKt.formatCount(viewModelForumBoardThreadCount));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTagTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.name.setTextColor(nameAndroidColorTextColorPrimaryNameAndroidColorTextColorThird);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): selectTag.getValue() == viewModel ? @color/text_color_primary : @color/text_color_third
        flag 4 (0x10L): selectTag.getValue() == viewModel ? @color/text_color_primary : @color/text_color_third
    flag mapping end*/
}
