/*
 * Concrete search tab binding that shows a Facet's title and formatted search count, and colors
 * the title by whether that Facet is the current selection. The selection LiveData is watched as
 * local field 0: setSelectTag registers it, and each value change reaches onFieldChange, which
 * sets dirty bit 0x1. setViewModel sets bit 0x2 and invalidateAll sets 0x4. executeBindings takes
 * and clears the flags under the object lock. It rewrites the texts only for bits 0x2 or 0x4 (mask
 * 0x6), but recomputes the color for any of the three (mask 0x7).
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.R;

public class LayoutSearchTabBindingImpl extends LayoutSearchTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutSearchTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, index 1 the name TextView handed to
        // the superclass, and index 2 the count TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutSearchTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the selectTag LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: viewModel, 16: selectTag
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.search.Facet) variable);
        }
        else if (16 == variableId) {
            setSelectTag((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.search.Facet ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelectTag(@Nullable androidx.lifecycle.MutableLiveData SelectTag) {
        // Registering before storing moves the observer from the previous LiveData to the new one,
        // or drops it for null, so only the current holder triggers rebinds.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData) SelectTag);
        this.mSelectTag = SelectTag;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x7, so a new selection holder recolors the title without
            // re-reading the Facet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTag(androidx.lifecycle.MutableLiveData SelectTag, int fieldId) {
        // fieldId 0 signals a new LiveData value. Returning true makes the base class schedule a
        // rebind; any other id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The setters use the same lock, so changes that arrive while views are being written
            // set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        java.lang.String viewModelTitle = null;
        java.lang.Object selectTagGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectTagGetValueViewModel = false;
        androidx.lifecycle.MutableLiveData selectTag = mSelectTag;
        com.normevo.box.data.bean.search.Facet viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // A null Facet leaves the count at 0 and the title null. The count view then
                    // shows formatCount(0) and the name text is cleared.
                    if (viewModel != null) {
                        // read viewModel.searchCount
                        viewModelCount = viewModel.getSearchCount();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

            // The selection test that follows uses reference equality, not equals(). A null holder
            // or null value against a null Facet counts as selected, while an equal but distinct
            // Facet object does not.
            if (selectTag != null) {
                // read selectTag.getValue()
                selectTagGetValue = selectTag.getValue();
            }

            // read selectTag.getValue() == viewModel
            androidxDatabindingViewDataBindingSafeUnboxSelectTagGetValueViewModel = viewModel == selectTagGetValue;
        if ((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelectTagGetValueViewModel) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both texts depend only on the Facet, which is why they use the narrower 0x6 mask.
            this.mboundView2.setText(com.normevo.box.data.adapter.MainBindingAdapterKt.formatCount(viewModelCount));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the holder's value is this same Facet object the title gets
            // R.color.text_color_primary; otherwise it gets R.color.text_color_second. Both colors
            // are resolved through the name view's context.
            this.name.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectTagGetValueViewModel ? androidx.databinding.ViewDataBinding.getColorFromResource(name, R.color.text_color_primary) : androidx.databinding.ViewDataBinding.getColorFromResource(name, R.color.text_color_second));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): selectTag.getValue() == viewModel ? text_color_primary : text_color_second (false)
        flag 4 (0x10L): selectTag.getValue() == viewModel ? text_color_primary : text_color_second (true)
    flag mapping end*/
}
