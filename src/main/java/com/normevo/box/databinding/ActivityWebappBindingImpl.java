/*
 * Implements the concrete binding for the web app layout. Its one variable, a WebAppActivity
 * component, has onClickClose wired to the ImageView at slot 1. setComponent and invalidateAll set
 * dirty bits and request a rebind. executeBindings consumes the bits under the lock and attaches,
 * reuses or removes the shared click listener. The WebView and progress bar are only located and
 * handed to the base class.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public class ActivityWebappBindingImpl extends ActivityWebappBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views: the WebView goes to slot 2 and the WebProgress to slot 3 of the mapped
        // array, while the other slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.web_view_progress, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    public OnClickListenerImpl mComponentOnClickCloseAndroidViewViewOnClickListener;

    public ActivityWebappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the image, 2 the WebView, 3 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityWebappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, matching onFieldChange returning false for any slot.
        super(bindingComponent, root, 0
                , (me.jingbin.progress.WebProgress) bindings[3]
                , (android.webkit.WebView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all bit and 0x1 marks a component change. Mask 0x3 in executeBindings
            // covers both, so either one reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3, the component, is accepted; any other id returns false.
        if (3 == variableId) {
            setComponent((com.normevo.box.module.webviewapp.WebAppActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponent(@Nullable com.normevo.box.module.webviewapp.WebAppActivity Component) {
        this.mComponent = Component;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.webviewapp.WebAppActivity component = mComponent;
        OnClickListenerImpl componentOnClickCloseAndroidViewViewOnClickListener = null;
        // Example: setComponent(null) sets bit 0x1, the listener local stays null, and the image
        // loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (component != null) {
                if (mComponentOnClickCloseAndroidViewViewOnClickListener == null) {
                    mComponentOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The listener is created once and reused; setValue returns it only for a non-null
                // component.
                componentOnClickCloseAndroidViewViewOnClickListener = mComponentOnClickCloseAndroidViewViewOnClickListener.setValue(component);
            }
            this.mboundView1.setOnClickListener(componentOnClickCloseAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public com.normevo.box.module.webviewapp.WebAppActivity value;

        public OnClickListenerImpl setValue(com.normevo.box.module.webviewapp.WebAppActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the listener is attached only when setValue returned
            // it; the clicked view is forwarded as the argument.
            this.value.onClickClose(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
