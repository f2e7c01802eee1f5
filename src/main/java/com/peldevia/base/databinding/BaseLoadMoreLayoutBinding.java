/*
 * Declares the abstract data binding for base_load_more_layout, holding four views and one
 * bindable variable: an ObservableField of LoadMoreState. The bind and inflate overloads route
 * through ViewDataBinding with this layout id, using DataBindingUtil's default component when none
 * is given. The subclass implements setLoadMoreState, and the views refresh from the state held in
 * mLoadMoreState.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.peldevia.base.arch.list.loadmore.LoadMoreState;

import app.databinding2.LayoutRes;

public abstract class BaseLoadMoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadMoreContent;
    @NonNull
    public final FrameLayout loadMoreRoot;
    @NonNull
    public final ProgressBar pbLoadMore;
    @NonNull
    public final TextView tvLoadMore;
    /**
     * Stays null until setLoadMoreState runs; a null field or a null value inside it is treated as
     * ordinal 0 when views are refreshed.
     */
    @Bindable
    public ObservableField<LoadMoreState> mLoadMoreState;

    public BaseLoadMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout loadMoreContent, FrameLayout loadMoreRoot, ProgressBar pbLoadMore,
            TextView tvLoadMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreContent = loadMoreContent;
        this.loadMoreRoot = loadMoreRoot;
        this.pbLoadMore = pbLoadMore;
        this.tvLoadMore = tvLoadMore;
    }

    /**
     * Binds a tree that is already inflated; the layout id lets the library build the matching
     * binding for this view.
     */
    public static BaseLoadMoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLoadMoreLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (BaseLoadMoreLayoutBinding)bind(component, view, LayoutRes.base_load_more_layout);
    }

    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only if the binding the library creates for this layout id extends this
        // class.
        return (BaseLoadMoreLayoutBinding)inflateInternal(inflater, LayoutRes.base_load_more_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BaseLoadMoreLayoutBinding)inflateInternal(inflater, LayoutRes.base_load_more_layout, null, false, component);
    }

    /**
     * Implementations must store the field, observe it and schedule a rebind; passing null clears
     * the observed state.
     */
    public abstract void setLoadMoreState(@Nullable ObservableField<LoadMoreState> LoadMoreState);

    /**
     * Returns the field as last set, or null if none has been set.
     */
    @Nullable
    public ObservableField<LoadMoreState> getLoadMoreState() {
        return mLoadMoreState;
    }
}
