/*
 * View binding for base_root_with_qmuitopbar_layout: a LinearLayout root holding a content
 * FrameLayout, an inner LinearLayout and a QMUITopBar. inflate builds the tree and hands it to
 * bind. bind resolves the three children by id in field order and returns the binding only when
 * all are found. Otherwise it throws NullPointerException naming the first one missing.
 */
package com.peldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import app.databinding2.AppIds;
import app.databinding2.LayoutRes;

public final class BaseRootWithQmuitopbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout appContent;

  /**
   * Looked up by the appRoot id, kept separate from rootView, the binding's root.
   */
  @NonNull
  public final LinearLayout appRoot;

  @NonNull
  public final QMUITopBar appToolbar;

  public BaseRootWithQmuitopbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appContent, @NonNull LinearLayout appRoot,
      @NonNull QMUITopBar appToolbar) {
    this.rootView = rootView;
    this.appContent = appContent;
    this.appRoot = appRoot;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRootWithQmuitopbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRootWithQmuitopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.base_root_with_qmuitopbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRootWithQmuitopbarLayoutBinding bind(@NonNull View rootView) {
    // Gets the first missing field name; for example, a tree lacking only the appToolbar id
    // reports appToolbar after both earlier lookups succeed.
    String missingId;
    missingView: {
      FrameLayout appContent = (FrameLayout) rootView.findViewById(AppIds.appContent);
      if (appContent == null) {
        missingId = "appContent";
        break missingView;
      }

      // findViewById also matches the view it is called on, so this can return rootView itself if
      // the root carries the appRoot id.
      LinearLayout appRoot = (LinearLayout) rootView.findViewById(AppIds.appRoot);
      if (appRoot == null) {
        missingId = "appRoot";
        break missingView;
      }

      // A view with this id that is not a QMUITopBar throws ClassCastException rather than
      // reaching the missing-view path.
      QMUITopBar appToolbar = (QMUITopBar) rootView.findViewById(AppIds.appToolbar);
      if (appToolbar == null) {
        missingId = "appToolbar";
        break missingView;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // a different type.
      return new BaseRootWithQmuitopbarLayoutBinding((LinearLayout) rootView, appContent, appRoot,
          appToolbar);
    }
    // Reached only after a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
