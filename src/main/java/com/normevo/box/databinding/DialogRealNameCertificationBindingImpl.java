/*
 * Concrete binding for dialog_real_name_certification, with a QMUIRoundLinearLayout root at slot 0
 * and four named views at slots 1 to 4. mapBindings walks the inflated tree once and places each
 * view whose id is in the static map at its slot. The constructor casts the slots into the
 * parent's fields, keeps the root, tags it and sets one dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags, and each touches it only while
 * synchronized on this.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binding with no variables: the views are reached through the fields, and a binding pass
 * only clears the dirty flags.
 */
public class DialogRealNameCertificationBindingImpl extends DialogRealNameCertificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must equal the bindings index cast in the constructor. For example,
        // R.id.ivClose goes to slot 3 and arrives as the QMUIAlphaImageButton ivClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etIdentityNo, 1);
        sViewsWithIds.put(R.id.etRealName, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.qrbOk, 4);
    }
    // views
    @NonNull
    public final QMUIRoundLinearLayout mboundView0;

    public DialogRealNameCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogRealNameCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (QMUIAlphaImageButton) bindings[3]
            , (QMUIRoundButton) bindings[4]
            );
        // The cast throws ClassCastException if the layout root is not a QMUIRoundLinearLayout.
        this.mboundView0 = (QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting flags become 0x1 before
        // the rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means an invalidateAll racing with this pass is
            // either cleared now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
