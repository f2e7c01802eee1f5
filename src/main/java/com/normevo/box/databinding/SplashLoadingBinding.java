/*
 * Type-safe view holder for the splash loading layout. inflate inflates the layout and passes it
 * to bind. bind finds four required child views by id and stores them with the root in final
 * fields. If any of the four is missing, bind stops with a NullPointerException that names the
 * first view it could not find.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class SplashLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final QMUILoadingView pbLoading;

  @NonNull
  public final TextView stateViewMsg;

  @NonNull
  public final FrameLayout statesContent;

  public SplashLoadingBinding(@NonNull FrameLayout rootView,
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
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the layout
    // root rather than the parent. If attachToParent is true with a null parent, the addView call
    // throws.
    View root = inflater.inflate(R.layout.splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Before each lookup, id and missingName are set, so breaking out of the labelled block leaves
    // the name of the first missing view for the exception below.
    missingId: {
      id = R.id.loadingContainer;
      missingName = "loadingContainer";
      LinearLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      missingName = "pbLoading";
      QMUILoadingView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.state_view_msg;
      missingName = "stateViewMsg";
      TextView stateViewMsg = rootView.findViewById(id);
      if (stateViewMsg == null) {
        break missingId;
      }

      id = R.id.states_content;
      missingName = "statesContent";
      FrameLayout statesContent = rootView.findViewById(id);
      if (statesContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new SplashLoadingBinding((FrameLayout) rootView, loadingContainer, pbLoading,
          stateViewMsg, statesContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
