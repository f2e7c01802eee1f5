/*
 * Finds the three text views of the dialog_user_protocol layout by id and wraps them, with the
 * layout's round linear-layout root, in an immutable holder. inflate always inflates without
 * attaching, then adds the view to the parent itself if asked, and then runs bind. bind looks up
 * each view in a fixed order and returns the holder only if all of them are found.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * A view binding class for the dialog_user_protocol layout.
 */
public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvProtocol;

  public DialogUserProtocolBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull TextView tvAgree, @NonNull TextView tvNotAgree, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, records the view's id and name, so that a break out of the labelled block
   * leaves the first missing view's name for the exception. For example, if tvAgree is found but
   * tvNotAgree is not, the message ends in tvNotAgree and tvProtocol is never searched.
   */
  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.tvAgree;
      missingName = "tvAgree";
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvNotAgree;
      missingName = "tvNotAgree";
      TextView tvNotAgree = rootView.findViewById(id);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      missingName = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRoundLinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new DialogUserProtocolBinding((QMUIRoundLinearLayout) rootView, tvAgree, tvNotAgree, tvProtocol);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
