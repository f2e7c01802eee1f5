/*
 * View binding for the layout_exoplayer_mini_control_view layout, holding its ConstraintLayout
 * root and only three children: a play button, a pause button and a progress bar. inflate builds
 * the tree unattached, adds it to parent only when asked, and passes it to bind. bind finds the
 * three children by id and either builds the binding or throws, naming the first child that is
 * missing.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerMiniControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  public LayoutExoplayerMiniControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.layout_exoplayer_mini_control_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerMiniControlViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with the name of the field it was meant for.
    int id;
    String missingId;
    // Lookups run in the order pause, play, progress. If both exo_play and exo_progress are
    // absent, only exoPlay is reported.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        missingId = "exoPause";
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        missingId = "exoPlay";
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        missingId = "exoProgress";
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException at this cast.
      return new LayoutExoplayerMiniControlViewBinding((ConstraintLayout) rootView, exoPause,
          exoPlay, exoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
