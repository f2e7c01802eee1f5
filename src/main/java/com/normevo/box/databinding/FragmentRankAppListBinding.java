/*
 * Abstract binding for the fragment_rank_app_list layout. It exposes a
 * QMUIContinuousNestedScrollLayout and a SwipeRefreshLayout and declares no binding variables. Its
 * static inflate and bind overloads supply the default component where needed and pass this layout
 * id to ViewDataBinding.inflateInternal or bind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;

public abstract class FragmentRankAppListBinding extends ViewDataBinding {

    @NonNull
    public final QMUIContinuousNestedScrollLayout nestedScrollLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayoutView;
    
    /**
     * The two views are assigned once here, and the final fields keep them fixed for the life of
     * the binding.
     */
    public FragmentRankAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIContinuousNestedScrollLayout nestedScrollLayout, SwipeRefreshLayout refreshLayoutView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollLayout = nestedScrollLayout;
        this.refreshLayoutView = refreshLayoutView;
    }
    @NonNull
    public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and no attach, using the default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRankAppListBinding>inflateInternal(inflater, com.normevo.box.R.layout.fragment_rank_app_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentRankAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRankAppListBinding>inflateInternal(inflater, com.normevo.box.R.layout.fragment_rank_app_list, null, false, bindingComponent);
    }
    public static FragmentRankAppListBinding bind(@NonNull View view) {
        // The default binding component is used here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRankAppListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view comes from fragment_rank_app_list.
        return (FragmentRankAppListBinding)bind(bindingComponent, view, com.normevo.box.R.layout.fragment_rank_app_list);
    }
}
