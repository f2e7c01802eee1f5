/*
 * Declares the binding for the item_video_thread layout: it holds the cover image, the player view
 * and the volume icon, plus bindable variables for a click listener, a volume switch and the
 * thread. The static inflate and bind methods create instances through the data binding library.
 * The variable setters are abstract, so storing a variable and scheduling a rebind is left to a
 * subclass.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemVideoThreadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView exoVolume;

  /**
   * The getters return these fields as last stored, and they stay null until assigned.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  @Bindable
  public ForumBoardThread mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for registrations.
   */
  public ItemVideoThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, PlayerView exoPlayerView, ImageView exoVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.exoPlayerView = exoPlayerView;
    this.exoVolume = exoVolume;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    return mVolumeSwitcher;
  }

  public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

  @Nullable
  public ForumBoardThread getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // The short inflate overloads fall back to the default binding component; root and
    // attachToRoot go straight to the layout inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoThreadBinding>inflateInternal(inflater, R.layout.item_video_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoThreadBinding>inflateInternal(inflater, R.layout.item_video_thread, null, false, component);
  }

  public static ItemVideoThreadBinding bind(@NonNull View view) {
    // bind attaches a binding to a view already inflated from item_video_thread, again using the
    // default component unless one is passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoThreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoThreadBinding)bind(component, view, R.layout.item_video_thread);
  }
}
