/*
 * Declares the binding type for the image banner item layout. It holds the image view and a
 * bindable BigBannerBlockContent and leaves setViewModel to the concrete class. All of its static
 * inflate and bind entry points reach the same layout resource.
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
import com.normevo.box.data.bean.block.BigBannerBlockContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  @Bindable
  public BigBannerBlockContent mViewModel;

  /**
   * _localFieldCount is the number of observation slots the subclass uses. The image view comes
   * from the views mapped out of the layout.
   */
  public ItemBlockSubitemImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable BigBannerBlockContent viewModel);

  @Nullable
  public BigBannerBlockContent getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on to the deprecated overload, which does the actual
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the banner layout and returns the binding created for it. The result is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form goes through the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockSubitemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated unattached, so no parent layout params are applied
    // to its root.
    return ViewDataBinding.<ItemBlockSubitemImageBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_image_banner, null, false, component);
  }

  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSubitemImageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast relies on the binding
    // created for this layout id being of this type.
    return (ItemBlockSubitemImageBannerBinding)bind(component, view, R.layout.item_block_subitem_image_banner);
  }
}
