/*
 * Declares the binding for the recommend install layout: it keeps the close icon, install button,
 * list and three text views, plus a RecommendInstallFragment and an ApkViewModel as bindable
 * variables. Static inflate and bind overloads create the binding through ViewDataBinding for
 * R.layout.fragment_recommend_install, and the generated subclass supplies the setters and the
 * binding logic.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.R;
import com.normevo.box.module.home.installapp.RecommendInstallFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.apk.ApkViewModel;

public abstract class FragmentRecommendInstallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final QMUIRoundButton qrbInstall;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAppCount;

    @NonNull
    public final TextView tvMemo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read by the subclass's executeBindings to aim the click listener; change it through
     * setComponent so a dirty bit is set and a rebind is requested.
     */
    @Bindable
    public RecommendInstallFragment mComponent;

    /**
     * Stored by setViewModel and returned by getViewModel.
     */
    @Bindable
    public ApkViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view comes
     * from a slot of the array the subclass maps.
     */
    public FragmentRecommendInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, QMUIRoundButton qrbInstall, RecyclerView recyclerView, TextView tvAppCount, TextView tvMemo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.qrbInstall = qrbInstall;
        this.recyclerView = recyclerView;
        this.tvAppCount = tvAppCount;
        this.tvMemo = tvMemo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; with attachToParent true
        // the root is also added to parent.
        return ViewDataBinding.<FragmentRecommendInstallBinding>inflateInternal(inflater, R.layout.fragment_recommend_install, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecommendInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent and false keep the inflated root detached, with no layout params taken
        // from a parent.
        return ViewDataBinding.<FragmentRecommendInstallBinding>inflateInternal(inflater, R.layout.fragment_recommend_install, null, false, _bindingComponent);
    }

    public static FragmentRecommendInstallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendInstallBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentRecommendInstallBinding)bind(_bindingComponent, view, R.layout.fragment_recommend_install);
    }

    @Nullable
    public RecommendInstallFragment getComponent() {
        return mComponent;
    }

    /**
     * The subclass stores the value, marks the component dirty and requests a rebind so the click
     * listeners follow it.
     */
    public abstract void setComponent(@Nullable RecommendInstallFragment component);

    @Nullable
    public ApkViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass only stores the value.
     */
    public abstract void setViewModel(@Nullable ApkViewModel viewModel);
}
