/*
 * Holds a plain view binding for the splash player layout: the root FrameLayout and the child
 * FrameLayout with id appRoot. inflate builds the layout and passes its root to bind. bind looks
 * up appRoot and throws a NullPointerException naming the id if it is absent.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;

public final class ActivitySplashPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appRoot;

  public ActivitySplashPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRoot) {
    this.rootView = rootView;
    this.appRoot = appRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_splash_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error below instead of
    // returning.
    missingId: {
      id = R.id.appRoot;
      FrameLayout appRoot = rootView.findViewById(id);
      if (appRoot == null) {
        break missingId;
      }

      return new ActivitySplashPlayerBinding((FrameLayout) rootView, appRoot);
    }
    String missingId = "appRoot";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
