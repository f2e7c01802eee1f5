/*
 * Binds a CategoryInfo to a single TextView root. The title becomes the text, and the observable
 * isSelected flag sets both the text colour and the view's selected state. Setting the model or
 * changing the flag only sets a dirty bit and requests a rebind. executeBindings reads the flags
 * once, re-registers the current isSelected observable in slot 0, and writes only the properties
 * whose bits are set.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.normevo.box.R;
import com.normevo.box.data.bean.CategoryInfo;

/**
 * A category chip: the category title, drawn in the primary colour while the category is
 * selected (its isSelected flag is observed).
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id to map, so the bindings array holds just the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the isSelected flag.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both checks in executeBindings, because the 0x7 and 0x6 masks
                // each include it.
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
        // This is the only id handled; any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((CategoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 passes both 0x7 and 0x6, so a new model rewrites the title as well as the
            // colour and selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean viewModelIsSelected, int fieldId) {
        // Only a whole-value change, reported as fieldId 0 by ObservableBoolean.set, marks the
        // flag dirty.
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
            mDirtyFlags = 0;
        }
        CategoryInfo viewModel = mViewModel;
        String viewModelTitle = null;
        ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        int textColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The title is read only on a model change or a full invalidation, not when just
            // isSelected changes.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected();
            }
            // Keeps the listener on the current model's flag. With a null model or a null flag,
            // the previous registration is dropped.
            updateRegistration(0, viewModelIsSelected);
            if (viewModelIsSelected != null) {
                // read viewModel.isSelected.get()
                viewModelIsSelectedGet = viewModelIsSelected.get();
            }
            // Example: isSelected true gives colorPrimary. false, or no model at all, leaves
            // viewModelIsSelectedGet false and gives text_color_primary.
            textColor = getColorFromResource(this.mboundView0,
                    viewModelIsSelectedGet ? R.color.colorPrimary : R.color.text_color_primary);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, viewModelTitle);
        }
        // Example: toggling isSelected sets only 0x1. That passes 0x7 but not 0x6, so the colour
        // and selection update while the title stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setTextColor(textColor);
            this.mboundView0.setSelected(viewModelIsSelectedGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelIsSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
