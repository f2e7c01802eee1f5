/*
 * Abstract base for the thread detail header binding. It holds the six header views passed in by a
 * subclass, plus the view model and fragment variables the layout binds. Every static inflate and
 * bind method targets layout_forum_thread_detail_header and uses the default binding component
 * when none is given. The concrete subclass supplies the setters that mark fields dirty and write
 * the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class LayoutForumThreadDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView avatar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView supportCount;

    @NonNull
    public final QMUIFloatLayout tag;

    @NonNull
    public final TextView time;

    /**
     * Written by the subclass setter, which also schedules a rebind; read back through
     * getViewModel.
     */
    @Bindable
    public com.normevo.box.module.thread.detail.ForumThreadDetailViewModel mViewModel;

    /**
     * The fragment that receives the header's clicks and supplies the content click listener;
     * getComponent returns whatever was last set.
     */
    @Bindable
    public com.normevo.box.module.thread.detail.ForumThreadDetailFragment mComponent;

    /**
     * The views arrive already looked up by the subclass; _localFieldCount tells the base how many
     * observable slots to reserve.
     */
    public LayoutForumThreadDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRadiusImageView avatar, LinearLayout contentLayout, TextView nickname, TextView supportCount,
        QMUIFloatLayout tag, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.nickname = nickname;
        this.supportCount = supportCount;
        this.tag = tag;
        this.time = time;
    }

    public abstract void setViewModel(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailViewModel viewModel);

    @Nullable
    public com.normevo.box.module.thread.detail.ForumThreadDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setComponent(@Nullable com.normevo.box.module.thread.detail.ForumThreadDetailFragment component);

    @Nullable
    public com.normevo.box.module.thread.detail.ForumThreadDetailFragment getComponent() {
        return mComponent;
    }

    @NonNull
    public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The component-taking overloads share inflateInternal with the fixed layout id and differ
        // only in parent and attach flag.
        return inflateInternal(inflater, R.layout.layout_forum_thread_detail_header, parent, attachToParent,
                bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutForumThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.layout_forum_thread_detail_header, null, false, bindingComponent);
    }

    public static LayoutForumThreadDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutForumThreadDetailHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of layout_forum_thread_detail_header, since the binding is
        // looked up for that layout id and then cast to this type.
        return (LayoutForumThreadDetailHeaderBinding) bind(bindingComponent, view, R.layout.layout_forum_thread_detail_header);
    }
}
