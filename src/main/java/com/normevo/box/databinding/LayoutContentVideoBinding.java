/*
 * Typed binding for the layout_content_video layout. It exposes the layout's PlayerView and play
 * ImageView as fields and holds a VideoInfo as the bound variable. Callers get an instance only
 * through inflate or bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or the base
 * bind, which construct the concrete subclass and hand both views to this constructor. The
 * variable is set through the abstract setViewModel so the subclass can schedule a rebind.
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
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.VideoInfo;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LayoutContentVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView play;

  @Bindable
  public VideoInfo mViewModel;

  public LayoutContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView exoPlayerView, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
    this.play = play;
  }

  public abstract void setViewModel(@Nullable VideoInfo viewModel);

  @Nullable
  public VideoInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutContentVideoBinding>inflateInternal(inflater, R.layout.layout_content_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContentVideoBinding>inflateInternal(inflater, R.layout.layout_content_video, null, false, component);
  }

  public static LayoutContentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContentVideoBinding)bind(component, view, R.layout.layout_content_video);
  }
}
