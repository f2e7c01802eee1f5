/*
 * Declares the typed handle for the item_search_result_thread layout: public final fields hold the
 * views taken from the inflated layout, and three bindable variables (a click listener, a volume
 * switch and a ThreadSearchResultDataItem) feed the layout's expressions. Every static bind and
 * inflate method ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_search_result_thread and casts the result to this type. The default binding
 * component is used unless one is passed. Getters return the stored variables directly, while the
 * abstract setters leave the rebinding work to a subclass such as
 * ItemSearchResultThreadBindingImpl.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem;
import com.normevo.box.widget.DownloadProgressView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Subclasses must implement the three setters so that a new value marks the binding dirty and
 * schedules a rebind; reading a getter never triggers one.
 */
public abstract class ItemSearchResultThreadBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView avatar;
    @NonNull
    public final DownloadProgressView btAndroid;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView coverBg;
    @NonNull
    public final PlayerView exoPlayerView;
    @NonNull
    public final ImageView exoVolume;
    @NonNull
    public final FrameLayout media;
    @NonNull
    public final TextView nickname;
    /**
     * In the implementation one listener is attached to the avatar, download button, volume icon
     * and video frame, so a handler has to tell them apart by the clicked view.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * A null switch is bound as volume off by the implementation.
     */
    @Bindable
    public ObservableBoolean mVolumeSwitcher;
    /**
     * When null, the implementation treats the thread entity as missing and hides the content
     * parts.
     */
    @Bindable
    public ThreadSearchResultDataItem mViewModel;
    @NonNull
    public final QMUIFloatLayout tag;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout videoLayout;

    /**
     * The views arrive already resolved; localFieldCount is the number of observable slots the
     * subclass registers, four in the implementation.
     */
    public ItemSearchResultThreadBinding(Object bindingComponent, View view, int localFieldCount, QMUIRadiusImageView avatar, DownloadProgressView btAndroid, ImageView cover, ImageView coverBg, PlayerView exoPlayerView, ImageView exoVolume, FrameLayout media, TextView nickname, QMUIFloatLayout tag, TextView text, TextView time, TextView title, FrameLayout videoLayout) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.btAndroid = btAndroid;
        this.cover = cover;
        this.coverBg = coverBg;
        this.exoPlayerView = exoPlayerView;
        this.exoVolume = exoVolume;
        this.media = media;
        this.nickname = nickname;
        this.tag = tag;
        this.text = text;
        this.time = time;
        this.title = title;
        this.videoLayout = videoLayout;
    }

    /**
     * The view has to have been inflated from item_search_result_thread, since the lookup uses
     * that layout id.
     */
    public static ItemSearchResultThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultThreadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSearchResultThreadBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_result_thread);
    }

    @NonNull
    public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the two-argument overload using
        // the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Nullable
    public ThreadSearchResultDataItem getViewModel() {
        return this.mViewModel;
    }

    @Nullable
    public ObservableBoolean getVolumeSwitcher() {
        return this.mVolumeSwitcher;
    }

    /**
     * Setters store the value, mark their dirty bit and request a rebind instead of updating views
     * at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable ThreadSearchResultDataItem threadSearchResultDataItem);

    public abstract void setVolumeSwitcher(@Nullable ObservableBoolean observableBoolean);

    @NonNull
    public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout parameters; with true the root
        // view is added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemSearchResultThreadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_result_thread, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSearchResultThreadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemSearchResultThreadBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_result_thread, null, false, bindingComponent);
    }
}
