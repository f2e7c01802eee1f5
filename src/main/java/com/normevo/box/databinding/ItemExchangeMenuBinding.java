/*
 * Binds item_exchange_menu, whose root is a rounded linear layout and which exposes no child
 * views, so the binding only wraps and returns that root.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemExchangeMenuBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  public ItemExchangeMenuBinding(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so it still gets the
    // parent's layout params; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_exchange_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeMenuBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation alone does not stop a null from arriving at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not the layout's root type.
    return new ItemExchangeMenuBinding((QMUIRoundLinearLayout) rootView);
  }
}
