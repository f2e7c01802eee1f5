/*
 * View binding for base_layout_error: a root FrameLayout with a QMUIRoundButton and a message
 * TextView. inflate builds the tree and passes it to bind. bind resolves the button and then the
 * text by id, returning a binding only when both are present and throwing NullPointerException
 * otherwise.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.databinding2.AppIds;
import app.databinding2.LayoutRes;

public final class BaseLayoutErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the state_view_bt_retry id; callers attach their click handling to this field.
   */
  @NonNull
  public final QMUIRoundButton stateViewBtRetry;

  @NonNull
  public final TextView stateViewMsg;

  public BaseLayoutErrorBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton stateViewBtRetry, @NonNull TextView stateViewMsg) {
    this.rootView = rootView;
    this.stateViewBtRetry = stateViewBtRetry;
    this.stateViewMsg = stateViewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.base_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutErrorBinding bind(@NonNull View rootView) {
    // Names the first missing child; the button is checked before the text, so a tree missing both
    // reports stateViewBtRetry.
    String missingId;
    missingView: {
      QMUIRoundButton stateViewBtRetry = (QMUIRoundButton) rootView.findViewById(AppIds.state_view_bt_retry);
      if (stateViewBtRetry == null) {
        missingId = "stateViewBtRetry";
        break missingView;
      }

      // This id is shared with the empty and loading layouts, so the same lookup serves all three
      // state views.
      TextView stateViewMsg = (TextView) rootView.findViewById(AppIds.state_view_msg);
      if (stateViewMsg == null) {
        missingId = "stateViewMsg";
        break missingView;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new BaseLayoutErrorBinding((FrameLayout) rootView, stateViewBtRetry, stateViewMsg);
    }
    // Runs only after a break from the labeled block, so missingId is always assigned by this
    // point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
