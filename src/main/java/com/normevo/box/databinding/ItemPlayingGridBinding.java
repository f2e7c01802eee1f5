/*
 * Abstract binding for item_playing_grid that holds one cover ImageView and a nullable Integer
 * view model. The factories resolve R.layout.item_playing_grid through ViewDataBinding. The model
 * is written only through the abstract setter, so the subclass can schedule the image update.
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

public abstract class ItemPlayingGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  /**
   * Boxed and nullable; the subclass turns null into 0 before using it.
   */
  @Bindable
  public Integer mViewModel;

  public ItemPlayingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  /**
   * Implementations store the value and request a rebind; the getter only returns the stored
   * field.
   */
  public abstract void setViewModel(@Nullable Integer viewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingGridBinding>inflateInternal(inflater, R.layout.item_playing_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlayingGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller attaches the returned root view.
    return ViewDataBinding.<ItemPlayingGridBinding>inflateInternal(inflater, R.layout.item_playing_grid, null, false, component);
  }

  public static ItemPlayingGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayingGridBinding)bind(component, view, R.layout.item_playing_grid);
  }
}
