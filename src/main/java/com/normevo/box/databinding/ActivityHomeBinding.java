/*
 * Declares the views of the home layout as final fields and offers static factories that inflate
 * R.layout.activity_home or bind an existing view through ViewDataBinding. The layout has no
 * variables, so the class exposes no setters. The concrete subclass supplies the views through the
 * constructor.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.widget.tab.StableFragmentTabHost;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ImageView ivBottomCenter;
    @NonNull
    public final FrameLayout layContent;
    @NonNull
    public final FrameLayout splashFragment;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final StableFragmentTabHost tabhost;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * are stored as given, in the order the subclass passes them.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View fakeStatusBar, ImageView ivBottomCenter, FrameLayout layContent,
        FrameLayout splashFragment, FrameLayout tabcontent, StableFragmentTabHost tabhost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.ivBottomCenter = ivBottomCenter;
        this.layContent = layContent;
        this.splashFragment = splashFragment;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
    }

    /**
     * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
     * versions that take a component.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_home; the cast assumes the binding returned
        // belongs to this layout.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
