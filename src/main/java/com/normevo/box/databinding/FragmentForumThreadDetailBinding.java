/*
 * Declares the abstract binding for the fragment_forum_thread_detail layout: the two views found
 * by id, the fragment and view-model variables, and static factories. The overloads without a
 * component fill in DataBindingUtil's default component. Every inflate overload leads to
 * inflateInternal with this layout id, and bind goes through the base bind, each returning the
 * created binding as this type.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public abstract class FragmentForumThreadDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout nestedScrollLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView;
    /**
     * Written only by the subclass setters; the getters return the last stored value, which may be
     * null.
     */
    @Bindable
    public com.normevo.box.module.thread.detail.ForumThreadDetailFragment mComponent;
    @Bindable
    public com.normevo.box.module.thread.detail.ForumThreadDetailViewModel mViewModel;
    /**
     * _localFieldCount is the number of observed slots the subclass uses and is handed to
     * ViewDataBinding unchanged.
     */
    public FragmentForumThreadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout nestedScrollLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollLayout = nestedScrollLayout;
        this.refreshLayoutView = refreshLayoutView;
    }
    public abstract void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment Component);
    @Nullable
    public com.normevo.box.module.thread.detail.ForumThreadDetailFragment getComponent() {
        return mComponent;
    }
    public abstract void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel ViewModel);
    @Nullable
    public com.normevo.box.module.thread.detail.ForumThreadDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with a null root nothing can
        // be attached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentForumThreadDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForumThreadDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentForumThreadDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_thread_detail, null, false, component);
    }
    public static FragmentForumThreadDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForumThreadDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast expects the binding created for
        // this layout id to be of this class.
        return (FragmentForumThreadDetailBinding)bind(component, view, R.layout.fragment_forum_thread_detail);
    }
}
