/*
 * Typed handle for the item_forum_thread layout. It exposes thirteen views: avatar, download
 * button, two cover images, player, volume toggle, media frames, text fields and a tag layout. It
 * also declares three bindable inputs: a click listener, the ForumBoardThread view model and an
 * ObservableBoolean volume switch. The inflate and bind methods create or attach the binding for
 * that layout id, and the short overloads use DataBindingUtil's default component. The setters are
 * abstract and are implemented to store the value, set a dirty bit and request a rebind, while the
 * getters just return what was stored.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.normevo.box.R;
import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemForumThreadBinding extends ViewDataBinding {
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

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public ForumBoardThread mViewModel;

  @Bindable
  public ObservableBoolean mVolumeSwitcher;

  /**
   * The subclass takes these views from its binding-slot array by tag index and passes 4 as the
   * local field count, one for each observable it watches.
   */
  public ItemForumThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar,
      DownloadProgressView btAndroid,
      ImageView cover,
      ImageView coverBg,
      PlayerView exoPlayerView,
      ImageView exoVolume,
      FrameLayout media,
      TextView nickname,
      QMUIFloatLayout tag,
      TextView text,
      TextView time,
      TextView title,
      FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * The same listener is applied to the avatar, download button, volume icon and video layout
   * whenever bit 16 or invalidate-all is dirty.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * A new thread sets bit 32, which makes the next pass read the thread again and rebind every
   * content view.
   */
  public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

  @Nullable
  public ForumBoardThread getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation registers the boolean in observable slot 3, so later toggles update the
   * volume icon without another call to this setter.
   */
  public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

  /**
   * Null until a switcher is set, and a null switcher is bound as volume off.
   */
  @Nullable
  public ObservableBoolean getVolumeSwitcher() {
    return mVolumeSwitcher;
  }

  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForumThreadBinding>inflateInternal(inflater, R.layout.item_forum_thread, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForumThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForumThreadBinding>inflateInternal(inflater, R.layout.item_forum_thread, null, false, component);
  }

  public static ItemForumThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForumThreadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemForumThreadBinding)bind(component, view, R.layout.item_forum_thread);
  }
}
