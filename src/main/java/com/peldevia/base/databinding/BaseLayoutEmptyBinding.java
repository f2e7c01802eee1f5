/*
 * View binding for base_layout_empty, holding the root FrameLayout, an inner FrameLayout and a
 * message TextView. inflate creates the tree and hands it to bind. bind looks up each child by id
 * and then either builds the binding or throws, so a returned binding always holds all three
 * views.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding2.AppIds;
import app.databinding2.LayoutRes;

public final class BaseLayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final TextView stateViewMsg;

  public BaseLayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull TextView stateViewMsg) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.stateViewMsg = stateViewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the layout params come from parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.base_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutEmptyBinding bind(@NonNull View rootView) {
    // Holds the field name of the first child not found; lookups run in field order, so if both
    // children are missing the message names flEmpty.
    String missingId;
    missingView: {
      FrameLayout flEmpty = (FrameLayout) rootView.findViewById(AppIds.fl_empty);
      if (flEmpty == null) {
        missingId = "flEmpty";
        break missingView;
      }

      TextView stateViewMsg = (TextView) rootView.findViewById(AppIds.state_view_msg);
      if (stateViewMsg == null) {
        missingId = "stateViewMsg";
        break missingView;
      }

      // The root itself is cast, so a root that is not a FrameLayout throws ClassCastException
      // even when both children exist.
      return new BaseLayoutEmptyBinding((FrameLayout) rootView, flEmpty, stateViewMsg);
    }
    // Reached only through a break; for example, a tree without state_view_msg gives "Missing
    // required view with ID: stateViewMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
