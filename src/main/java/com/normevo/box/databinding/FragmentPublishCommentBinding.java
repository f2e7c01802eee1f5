/*
 * Abstract binding for the fragment_publish_comment layout. It exposes the EditText ed and a
 * bindable PublishCommentViewModel, and leaves setViewModel to the subclass. Every static inflate
 * and bind overload fills in the default component where needed and ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.main.comment.publish.PublishCommentViewModel;

public abstract class FragmentPublishCommentBinding extends ViewDataBinding {

    @NonNull
    public final EditText ed;

    @Bindable
    public PublishCommentViewModel mViewModel;

    public abstract void setViewModel(@Nullable PublishCommentViewModel viewModel);
    
    @Nullable
    public PublishCommentViewModel getViewModel() {
        return mViewModel;
    }
    
    /**
     * _localFieldCount sets how many observable slots the base class tracks for this binding.
     */
    public FragmentPublishCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText ed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ed = ed;
    }
    @NonNull
    public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and no attach, using the default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPublishCommentBinding>inflateInternal(inflater, com.normevo.box.R.layout.fragment_publish_comment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPublishCommentBinding>inflateInternal(inflater, com.normevo.box.R.layout.fragment_publish_comment, null, false, bindingComponent);
    }
    /**
     * The default binding component is used here.
     */
    public static FragmentPublishCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPublishCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_publish_comment.
        return (FragmentPublishCommentBinding)bind(bindingComponent, view, com.normevo.box.R.layout.fragment_publish_comment);
    }
}
