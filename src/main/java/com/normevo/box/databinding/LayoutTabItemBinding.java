/*
 * View binding for the tab item layout. It finds the icon and text views by id inside a
 * ConstraintLayout root and holds them as final fields, with no variables and no rebinding.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.normevo.box.widget.tab.SimpleMenuItem;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleMenuItem ivTabIcon;

  @NonNull
  public final TextView tvTabText;

  public LayoutTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleMenuItem ivTabIcon, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the parent still supplies the
    // layout params. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block exits with the name of the first id that is not found. The constructor is
    // reached only when both views exist.
    missingId: {
      SimpleMenuItem ivTabIcon = rootView.findViewById(R.id.ivTabIcon);
      if (ivTabIcon == null) {
        missingId = "ivTabIcon";
        break missingId;
      }

      TextView tvTabText = rootView.findViewById(R.id.tvTabText);
      if (tvTabText == null) {
        missingId = "tvTabText";
        break missingId;
      }

      return new LayoutTabItemBinding((ConstraintLayout) rootView, ivTabIcon, tvTabText);
    }
    // For example, a layout without tvTabText fails with "Missing required view with ID:
    // tvTabText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
