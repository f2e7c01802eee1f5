/*
 * Declares the binding for the search layout: it keeps the ad and error containers, the search
 * field, the history float layout, two recycler views and a tab layout with its ViewPager, plus a
 * SearchViewModel as the bindable variable. Static inflate overloads inflate
 * R.layout.fragment_search through ViewDataBinding.inflateInternal, and bind attaches to a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component. The setter is abstract, so storing and applying the view model is left to a subclass.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.normevo.box.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import app.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView autoComplete;

    @NonNull
    public final EditText edit;

    @NonNull
    public final FrameLayout errorContain;

    @NonNull
    public final QMUIFloatLayout historyLayout;

    @NonNull
    public final RecyclerView hotRecycleView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * getViewModel returns it as is; it is changed only through the subclass's setViewModel.
     */
    @Bindable
    public SearchViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views arrive in the
     * order the subclass reads them from its mapped array.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, RecyclerView autoComplete, EditText edit, FrameLayout errorContain, QMUIFloatLayout historyLayout, RecyclerView hotRecycleView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.autoComplete = autoComplete;
        this.edit = edit;
        this.errorContain = errorContain;
        this.historyLayout = historyLayout;
        this.hotRecycleView = hotRecycleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // With attachToParent true the inflated root is also added to parent; otherwise parent
        // only supplies layout params.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and false keep the root detached, with no parent layout params.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, _bindingComponent);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The base bind builds the binding for the fragment_search layout id, and the result is
        // cast to this type.
        return (FragmentSearchBinding)bind(_bindingComponent, view, R.layout.fragment_search);
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides whether setting the view model marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
