/*
 * Shows a splash-screen app item from a MarketInfo: its icon and title, plus a state icon that
 * switches between checked and unchecked drawables. The model's checked value is an
 * ObservableBoolean registered as local field 0. Toggling it sets bit 0x1 through onFieldChange
 * and refreshes only the state icon. setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes the mask and rewrites cover and title under 0x6, and the state icon under
 * 0x7.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class ItemSplashAppBindingImpl extends ItemSplashAppBinding {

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
    /**
     * The title text, which has no field in the base class.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemSplashAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, cover, ivState and the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSplashAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration(0, ...) uses.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.cover.setTag(null);
        this.ivState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full pass also registers the listener on the initial model's checked value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x6 and 0x7, so every view is written.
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
        // Only id 19 is accepted. Other ids return false.
        if (19 == variableId) {
            setViewModel((com.normevo.box.data.bean.MarketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.data.bean.MarketInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes cover, title and, through 0x7, the state icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, and its object is the checked ObservableBoolean.
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableBoolean.set reports.
        // Returning true makes the framework schedule a rebind.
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
        java.lang.String viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelCheckedBooleanMigrateViewModelGuaranteedStub1 = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        com.normevo.box.data.bean.MarketInfo viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelCheckedBoolean = false;

        // Skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x7L) != 0) {

            // Icon and title are read only for a new model or an invalidate, not for a toggle of
            // checked alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }

                // checked is fetched on every pass in this block, so a new model's observable
                // replaces the old one.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // Moves the listener to this ObservableBoolean, or removes it when it is null. A
                // replaced model's toggles then no longer cause rebinds.
                updateRegistration(0, viewModelChecked);


                // A null model or a null observable counts as unchecked.
                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedBoolean = viewModelChecked.get();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckedBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read viewModel.checked.get()? @drawable/ic_app_checked : @drawable/ic_app_unchecked
                viewModelCheckedBooleanMigrateViewModelGuaranteedStub1 = viewModelCheckedBoolean ? getDrawableFromResource(ivState, R.drawable.ic_app_checked) : getDrawableFromResource(ivState, R.drawable.ic_app_unchecked);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The app's adapter loads the icon URL or path into the cover image.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.cover, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit rewrites the state icon, because 0x7 includes the checked, model and
            // invalidate bits.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivState, viewModelCheckedBooleanMigrateViewModelGuaranteedStub1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModelChecked.get()? @drawable/ic_app_checked : @drawable/ic_app_unchecked
        flag 4 (0x10L): viewModelChecked.get()? @drawable/ic_app_checked : @drawable/ic_app_unchecked
    flag mapping end*/
}
