/*
 * Declares the abstract data binding for the base_fragment_contain_layout resource, whose one
 * exposed view is the RelativeLayout appRoot. Each bind and inflate overload ends in
 * ViewDataBinding's static bind or inflateInternal, called with that layout id. When no component
 * is given, DataBindingUtil's default component is filled in. The result is cast to this type, and
 * a concrete subclass carries the rebind logic.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class BaseFragmentContainLayoutBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass resolves for the layout, so
     * callers can keep it for the binding's whole life.
     */
    @NonNull
    public final RelativeLayout appRoot;

    public BaseFragmentContainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout appRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appRoot = appRoot;
    }

    /**
     * Binds a tree that is already inflated, using the default component, so no new views are
     * created here.
     */
    public static BaseFragmentContainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseFragmentContainLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding to build for this view; the cast holds
        // only if that binding extends this class.
        return (BaseFragmentContainLayoutBinding)bind(component, view, LayoutRes.base_fragment_contain_layout);
    }

    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null; when attachToRoot is true, the inflated tree is added to root as a child.
     */
    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseFragmentContainLayoutBinding)inflateInternal(inflater, LayoutRes.base_fragment_contain_layout, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null root and attachToRoot false, so the returned tree has no
     * parent until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BaseFragmentContainLayoutBinding)inflateInternal(inflater, LayoutRes.base_fragment_contain_layout, null, false, component);
    }
}
