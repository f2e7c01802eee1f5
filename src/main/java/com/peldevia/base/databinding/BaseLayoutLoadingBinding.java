/*
 * View binding for base_layout_loading, exposing a root FrameLayout and four children: a
 * LinearLayout container, a QMUILoadingView, a message TextView and a states_content FrameLayout.
 * inflate builds the tree and hands it to bind. bind checks each child in turn and stops at the
 * first one missing, so a returned binding holds all four.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import app.databinding2.AppIds;
import app.databinding2.LayoutRes;

public final class BaseLayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final QMUILoadingView pbLoading;

  @NonNull
  public final TextView stateViewMsg;

  /**
   * A separate FrameLayout from rootView, found by the states_content id.
   */
  @NonNull
  public final FrameLayout statesContent;

  public BaseLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull QMUILoadingView pbLoading,
      @NonNull TextView stateViewMsg, @NonNull FrameLayout statesContent) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pbLoading = pbLoading;
    this.stateViewMsg = stateViewMsg;
    this.statesContent = statesContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for layout params but not attached; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes.base_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutLoadingBinding bind(@NonNull View rootView) {
    // Lookups run in field order (loadingContainer, pbLoading, stateViewMsg, statesContent), so
    // only the earliest missing name is reported; for example, a tree lacking both pb_loading and
    // states_content reports pbLoading.
    String missingId;
    missingView: {
      // Each cast assumes the view with that id has the declared type; a different type throws
      // ClassCastException instead of NullPointerException.
      LinearLayout loadingContainer = (LinearLayout) rootView.findViewById(AppIds.loadingContainer);
      if (loadingContainer == null) {
        missingId = "loadingContainer";
        break missingView;
      }

      QMUILoadingView pbLoading = (QMUILoadingView) rootView.findViewById(AppIds.pb_loading);
      if (pbLoading == null) {
        missingId = "pbLoading";
        break missingView;
      }

      TextView stateViewMsg = (TextView) rootView.findViewById(AppIds.state_view_msg);
      if (stateViewMsg == null) {
        missingId = "stateViewMsg";
        break missingView;
      }

      FrameLayout statesContent = (FrameLayout) rootView.findViewById(AppIds.states_content);
      if (statesContent == null) {
        missingId = "statesContent";
        break missingView;
      }

      // Reached only when all four lookups succeed; the root is cast to FrameLayout here.
      return new BaseLayoutLoadingBinding((FrameLayout) rootView, loadingContainer, pbLoading,
          stateViewMsg, statesContent);
    }
    // Every break above assigns missingId first, so the message always names a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
