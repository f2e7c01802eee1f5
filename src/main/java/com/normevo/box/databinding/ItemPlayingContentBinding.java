/*
 * Abstract binding for item_playing_content. It holds direct references to six views plus the same
 * listener and MyGame model pair as the parent item binding. The constructor only stores the views
 * handed in by a subclass, and the factories resolve R.layout.item_playing_content through
 * ViewDataBinding. Values are read through the getters and written only through the abstract
 * setters, which a subclass uses to schedule view updates.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MyGame;
import com.normevo.box.widget.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemPlayingContentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 avatar;

  /**
   * Typed as DownloadProgressView rather than a plain button; the subclass both shows or hides it
   * and hands it the download info.
   */
  @NonNull
  public final DownloadProgressView btAndroid;

  @NonNull
  public final QMUIRoundButton btItemH5;

  /**
   * Kept for direct access only; the subclass binds no value or listener to it.
   */
  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView title;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MyGame mViewModel;

  public ItemPlayingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 avatar, DownloadProgressView btAndroid, QMUIRoundButton btItemH5,
      LinearLayout layoutBtn, TextView openTime, TextView title) {
    // _localFieldCount tells the base class how many observable slots a subclass may register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btAndroid = btAndroid;
    this.btItemH5 = btItemH5;
    this.layoutBtn = layoutBtn;
    this.openTime = openTime;
    this.title = title;
  }

  /**
   * Implementations mark a dirty bit and request a rebind, which is what later moves the listener
   * onto the buttons.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MyGame viewModel);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingContentBinding>inflateInternal(inflater, R.layout.item_playing_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlayingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ItemPlayingContentBinding>inflateInternal(inflater, R.layout.item_playing_content, null, false, component);
  }

  public static ItemPlayingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayingContentBinding)bind(component, view, R.layout.item_playing_content);
  }
}
