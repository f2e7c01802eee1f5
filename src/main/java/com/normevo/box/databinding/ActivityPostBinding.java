/*
 * Binds the activity_post layout to typed Java references. It exposes seven view fields for direct
 * access, holds two bindable variables (a PostActivity and a PostCreateViewModel), and offers
 * static inflate and bind factories. Factories without a component argument pass DataBindingUtil's
 * default component to the component-taking overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_post. Both setters are abstract,
 * so how a new value triggers rebinding is left to a subclass.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.post.PostActivity;

import app.post.PostCreateViewModel;

public abstract class ActivityPostBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appContent;
    @NonNull
    public final LinearLayout btImg;
    @NonNull
    public final LinearLayout btVideo;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layToolsBar;
    @NonNull
    public final NestedScrollView nestedScrollLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read back through getComponent and changed only through setComponent, so a subclass can mark
     * the change dirty before storing it.
     */
    @Bindable
    public PostActivity mComponent;
    @Bindable
    public PostCreateViewModel mViewModel;

    /**
     * Stores the view references the subclass located; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    public ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout appContent, LinearLayout btImg, LinearLayout btVideo, View divider, LinearLayout layToolsBar, NestedScrollView nestedScrollLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appContent = appContent;
        this.btImg = btImg;
        this.btVideo = btVideo;
        this.divider = divider;
        this.layToolsBar = layToolsBar;
        this.nestedScrollLayout = nestedScrollLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable PostCreateViewModel viewModel);

    @Nullable
    public PostActivity getComponent() {
        return mComponent;
    }

    public abstract void setComponent(@Nullable PostActivity component);

    @Nullable
    public PostCreateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated like the other component-taking overloads; the overloads without a
     * component reach it with the default component filled in.
     */
    @Deprecated
    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, R.layout.activity_post, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // root view to a hierarchy itself.
        return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, R.layout.activity_post, null, false, component);
    }

    /**
     * Expects a view inflated from activity_post, because the result is cast to this type.
     */
    public static ActivityPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPostBinding)bind(component, view, R.layout.activity_post);
    }
}
