/*
 * Applies ItemTestBinding's three inputs to a CardView holding an ImageView and three TextViews.
 * Each setter stores a value, ORs a bit into mDirtyFlags and requests a rebind. The volume setter
 * also registers the ObservableField as local field 0, so a change inside it reaches onFieldChange
 * and sets the same bit. executeBindings copies and clears the flags under the lock, builds the
 * label texts, and updates each group of views only when its bit, or the 0x8 bit from
 * invalidateAll, is set.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevo.box.BR;

public class ItemTestBindingImpl extends ItemTestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped; indexes 3 and 2 become tvPosition and tvTitle in the next
        // constructor, and the rest are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the volume observable, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which intersects every mask in executeBindings (0x9, 0xa, 0xc),
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (20 == variableId) {
            setVolume((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (19 == variableId) {
            setViewModel((app.pagekey.PageKey) variable);
        }
        else if (17 == variableId) {
            setSubViewClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolume(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Volume) {
        // Moves the registration at local id 0 to this holder, so changes are tracked only on the
        // holder currently set.
        updateRegistration(0, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.pagekey.PageKey ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubViewClick(@Nullable android.view.View.OnClickListener SubViewClick) {
        this.mSubViewClick = SubViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVolume((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolume(androidx.databinding.ObservableField<java.lang.Integer> Volume, int fieldId) {
        // Only a whole-object change notification marks the volume dirty; any other field id
        // returns false and adds no bit.
        if (fieldId == BR._all) {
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
        androidx.databinding.ObservableField<java.lang.Integer> volume = mVolume;
        app.pagekey.PageKey viewModel = mViewModel;
        android.view.View.OnClickListener subViewClick = mSubViewClick;
        java.lang.Integer volumeGet = null;
        java.lang.String viewModelName = null;
        java.lang.String volumeInt = null;
        java.lang.String positionText = null;
        java.lang.String volumeGetToString = null;

        // Runs on bit 0x1 or 0x8. A null holder or a null value still yields the prefix followed
        // by the text null, since string concatenation renders a null Integer that way, and a held
        // 7 gives the prefix followed by 7.
        if ((dirtyFlags & 0x9L) != 0) {



                if (volume != null) {
                    // read volume.get()
                    volumeGet = volume.get();
                }


                // read ("音量") + (volume.get())
                volumeInt = ("音量") + (volumeGet);


                // read ("音量") + (volume.get()).toString()
                volumeGetToString = (volumeInt).toString();
        }
        // Runs on bit 0x2 or 0x8. Flags of 0x2 from setViewModel alone pass this test and the next
        // one but not 0xc or 0x9, so the listener and the volume text stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }


                // the position label is always 0
                positionText = 0 + "";
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // viewModelName stays null when the view model is null, and it is passed on as is.
            com.normevo.box.data.adapter.MainBindingAdapterKt.setSrcToImage(this.mboundView1, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, positionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (java.lang.String) null);
        }
        // Runs on bit 0x4 or 0x8, and a null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setOnClickListener(subViewClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, volumeGetToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volume
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): subViewClick
        flag 3 (0x8L): null
    flag mapping end*/
}
