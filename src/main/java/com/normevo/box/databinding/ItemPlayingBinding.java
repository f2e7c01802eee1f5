/*
 * Typed handle for the item_playing layout. It exposes the nested content and right-menu bindings
 * and holds the click listener and MyGame model that a concrete subclass pushes into them. Every
 * inflate and bind factory ends in ViewDataBinding with R.layout.item_playing, so callers receive
 * the concrete binding mapped to that layout. Reads use the plain getters, but writes must go
 * through the abstract setters so the subclass can mark the change and schedule a rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;
import com.normevo.box.data.bean.MyGame;

public abstract class ItemPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ItemPlayingContentBinding smContentView;

  @NonNull
  public final ItemPlayingMenuBinding smMenuViewRight;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public MyGame mViewModel;

  public ItemPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPlayingContentBinding smContentView, ItemPlayingMenuBinding smMenuViewRight) {
    // Marking both nested bindings as contained makes this binding their parent, so a rebind
    // request raised by either pane is routed through the parent instead of running on its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.smContentView = smContentView;
    setContainedBinding(this.smContentView);
    this.smMenuViewRight = smMenuViewRight;
    setContainedBinding(this.smMenuViewRight);
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind; assigning
   * mOnClickListener directly would change what the getter returns without updating any view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable MyGame viewModel);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingBinding>inflateInternal(inflater, R.layout.item_playing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemPlayingBinding>inflateInternal(inflater, R.layout.item_playing, null, false, component);
  }

  public static ItemPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayingBinding)bind(component, view, R.layout.item_playing);
  }
}
