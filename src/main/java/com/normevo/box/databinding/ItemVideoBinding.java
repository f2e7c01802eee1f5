/*
 * Gives typed access to the item_video layout. It has a final field for each of seventeen views,
 * among them an ExoPlayer PlayerView, a DownloadProgressView and several QMUI rounded views. It
 * also holds three bindable inputs: a click listener, a ForumBoardThread and an ObservableBoolean.
 * Static inflate and bind methods create an instance for the layout through ViewDataBinding, and a
 * subclass supplies the abstract setters and the code that moves the inputs into the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.widget.DownloadProgressView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDesc;

  @NonNull
  public final QMUIRadiusImageView appIcon;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTag;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView exoVolume;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final QMUIRoundFrameLayout restSecondsLayout;

  @NonNull
  public final ConstraintLayout threadInfo;

  @NonNull
  public final TextView title;

  /**
   * The three bindable fields are public and can be read or written directly; the getters only
   * return them, and the abstract setters are where a subclass records a change.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ForumBoardThread mViewModel;

  /**
   * Being an ObservableBoolean, it can notify changes to the value it holds as well as being
   * replaced as a whole.
   */
  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  /**
   * _localFieldCount passes to ViewDataBinding unchanged, and the view arguments arrive in the
   * same order as the fields and are stored as given.
   */
  public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDesc, QMUIRadiusImageView appIcon, ConstraintLayout appInfo, TextView appName,
      TextView appSize, TextView appTag, QMUIRadiusImageView avatar,
      DownloadProgressView btAndroid, ImageView cover, TextView desc, PlayerView exoPlayerView,
      ImageView exoVolume, View line, TextView nickname, QMUIRoundFrameLayout restSecondsLayout,
      ConstraintLayout threadInfo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appName = appName;
    this.appSize = appSize;
    this.appTag = appTag;
    this.avatar = avatar;
    this.btAndroid = btAndroid;
    this.cover = cover;
    this.desc = desc;
    this.exoPlayerView = exoPlayerView;
    this.exoVolume = exoVolume;
    this.line = line;
    this.nickname = nickname;
    this.restSecondsLayout = restSecondsLayout;
    this.threadInfo = threadInfo;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

  @Nullable
  public ForumBoardThread getViewModel() {
    return mViewModel;
  }

  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    return mVolumeSwitcher;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set, and defers to
    // the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_video layout, since the cast relies on the base bind
    // resolving that layout id to this class.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
