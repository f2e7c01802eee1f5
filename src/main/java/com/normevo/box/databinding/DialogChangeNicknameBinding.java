/*
 * Finds the three child views of the dialog_change_nickname layout by id and keeps them, with the
 * root, in final fields. Both inflate overloads end in bind, which checks each id in turn and
 * stops at the first one that is missing. No variables or rebinding are involved, and the fields
 * are plain references fixed at construction.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * A view binding class for the dialog_change_nickname layout.
 */
public final class DialogChangeNicknameBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final QMUIRoundButton qrbCancel;

  @NonNull
  public final QMUIRoundButton qrbConfirm;

  public DialogChangeNicknameBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull EditText etNickname, @NonNull QMUIRoundButton qrbCancel, @NonNull QMUIRoundButton qrbConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.qrbCancel = qrbCancel;
    this.qrbConfirm = qrbConfirm;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the root view itself is returned; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_change_nickname, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNicknameBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each check sets id and missingName before its lookup, so a break leaves the name of the
    // first missing view. For example, if etNickname exists but qrbCancel does not, the message
    // ends in qrbCancel and qrbConfirm is never looked up.
    missingId: {
      id = R.id.etNickname;
      missingName = "etNickname";
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.qrbCancel;
      missingName = "qrbCancel";
      QMUIRoundButton qrbCancel = rootView.findViewById(id);
      if (qrbCancel == null) {
        break missingId;
      }

      id = R.id.qrbConfirm;
      missingName = "qrbConfirm";
      QMUIRoundButton qrbConfirm = rootView.findViewById(id);
      if (qrbConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a QMUIRoundLinearLayout.
      return new DialogChangeNicknameBinding((QMUIRoundLinearLayout) rootView, etNickname, qrbCancel, qrbConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
