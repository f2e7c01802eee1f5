/*
 * View binding for base_fragment_empty_layout, whose only referenced view is its root FrameLayout.
 * Both inflate overloads inflate the layout and pass the result to bind, which wraps it without
 * looking up any child views.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding2.LayoutRes;

public final class BaseFragmentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public BaseFragmentEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, but attaching happens
    // separately below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutRes.base_fragment_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must really be a FrameLayout, or this cast throws ClassCastException.
    return new BaseFragmentEmptyLayoutBinding((FrameLayout) rootView);
  }
}
