/*
 * Typed handle for the item_feed_banner_ad layout. It carries one view field, adContainer, and no
 * bindable variables. Every static factory passes the item_feed_banner_ad layout id to
 * ViewDataBinding, either to inflate the layout (optionally into a parent) or to bind an existing
 * view, and uses the default component unless a component is supplied.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.R;

public abstract class ItemFeedBannerAdBinding extends ViewDataBinding {
  /**
   * Final, and filled once by the constructor with the frame the subclass found.
   */
  @NonNull
  public final FrameLayout adContainer;

  public ItemFeedBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemFeedBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are also added to root.
    return ViewDataBinding.<ItemFeedBannerAdBinding>inflateInternal(inflater, R.layout.item_feed_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached.
    return ViewDataBinding.<ItemFeedBannerAdBinding>inflateInternal(inflater, R.layout.item_feed_banner_ad, null, false, component);
  }

  public static ItemFeedBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_feed_banner_ad.
    return (ItemFeedBannerAdBinding)bind(component, view, R.layout.item_feed_banner_ad);
  }
}
