/*
 * Declares the typed view holder for the item_game layout: ten non-null view references assigned
 * once by the constructor, plus two bindable values, a MarketInfo and a click listener, whose
 * setters are abstract and left to the subclass. Instances come from the static inflate overloads,
 * which inflate R.layout.item_game, or from bind on a view that already holds that layout. Every
 * overload without a component argument forwards to the matching deprecated overload and passes
 * DataBindingUtil's default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MarketInfo;
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemGameBinding extends ViewDataBinding {

    @NonNull
    public final DownloadProgressView btAndroid;

    @NonNull
    public final TextView category;

    @NonNull
    public final QMUIRadiusImageView icon;

    @NonNull
    public final TextView index;

    @NonNull
    public final View line;

    @NonNull
    public final TextView memo;

    @NonNull
    public final TextView name;

    @NonNull
    public final Barrier secondLineBarrier;

    @NonNull
    public final TextView size;

    @NonNull
    public final LinearLayout tagLayout;

    /**
     * Last MarketInfo handed to setViewModel; getViewModel returns it as is, including null.
     */
    @Bindable
    public MarketInfo mViewModel;

    /**
     * Listener stored by setOnClickListener and read back by getOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Receives views already looked up by a subclass and keeps them in final fields;
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed-object
     * registrations.
     */
    public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadProgressView btAndroid, TextView category, QMUIRadiusImageView icon, TextView index, View line, TextView memo, TextView name, Barrier secondLineBarrier, TextView size, LinearLayout tagLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAndroid = btAndroid;
        this.category = category;
        this.icon = icon;
        this.index = index;
        this.line = line;
        this.memo = memo;
        this.name = name;
        this.secondLineBarrier = secondLineBarrier;
        this.size = size;
        this.tagLayout = tagLayout;
    }

    public abstract void setViewModel(@Nullable MarketInfo viewModel);

    @Nullable
    public MarketInfo getViewModel() {
        return this.mViewModel;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated row.
     */
    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameBinding) ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameBinding) ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
    }

    /**
     * Wraps an existing item_game view instead of inflating a new one.
     */
    public static ItemGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameBinding) ViewDataBinding.bind(component, view, R.layout.item_game);
    }
}
