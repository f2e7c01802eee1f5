/*
 * Declares the typed view holder for the item_person_comment layout: five non-null views fixed at
 * construction plus two bindable values, a CommentInfo and a click listener, whose setters are
 * abstract. The static inflate overloads create the row from R.layout.item_person_comment, and
 * bind wraps an existing view. Overloads without a component argument forward to the deprecated
 * ones and pass DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.CommentInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemPersonCommentBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView avatar;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView text;

    @NonNull
    public final QMUIRoundFrameLayout threadSummary;

    @NonNull
    public final TextView time;

    /**
     * Last CommentInfo given to setViewModel; it may be null, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    public CommentInfo mViewModel;

    /**
     * Listener stored by setOnClickListener; the subclass attaches it to the avatar and to the
     * thread summary.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Stores views found by a subclass; _localFieldCount is handed to ViewDataBinding to size its
     * observed-object table.
     */
    public ItemPersonCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView avatar, TextView nickname, TextView text, QMUIRoundFrameLayout threadSummary, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.text = text;
        this.threadSummary = threadSummary;
        this.time = time;
    }

    public abstract void setViewModel(@Nullable CommentInfo viewModel);

    @Nullable
    public CommentInfo getViewModel() {
        return this.mViewModel;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the inflated row's
     * parent.
     */
    @NonNull
    public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied and nothing is
     * attached.
     */
    @NonNull
    public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPersonCommentBinding) ViewDataBinding.<ItemPersonCommentBinding>inflateInternal(inflater, R.layout.item_person_comment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPersonCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPersonCommentBinding) ViewDataBinding.<ItemPersonCommentBinding>inflateInternal(inflater, R.layout.item_person_comment, null, false, component);
    }

    /**
     * Wraps a view that already holds the item_person_comment hierarchy.
     */
    public static ItemPersonCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPersonCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_person_comment);
    }
}
