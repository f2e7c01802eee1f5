/*
 * View binding for the layout_exoplayer_fullscreen_control_view layout. It holds the
 * ConstraintLayout root plus seven children: duration text, position text, progress bar, play
 * button, pause button, a back image and a title text. inflate builds the tree unattached, adds it
 * to the parent only when asked, and passes it to bind. bind looks the children up by id and
 * constructs the binding only when every one is present. Unlike the detail control layout, this
 * one has no fullscreen view but adds playerBack and playerTitle.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerFullscreenControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView playerBack;

  @NonNull
  public final TextView playerTitle;

  public LayoutExoplayerFullscreenControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView playerBack, @NonNull TextView playerTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playerBack = playerBack;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the call returns the inflated ConstraintLayout, not parent.
    // When attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.layout_exoplayer_fullscreen_control_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerFullscreenControlViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with the name of the field it was meant for.
    int id;
    String missingId;
    // Searches follow field order and end at the first gap. With only playerTitle missing, all six
    // earlier lookups succeed and the message ends in playerTitle.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        missingId = "exoDuration";
        break missingId;
      }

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

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        missingId = "exoPosition";
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        missingId = "exoProgress";
        break missingId;
      }

      // This id and playerTitle are spelled in camelCase rather than the exo_ style, and the
      // lookup uses them exactly as R.id names them.
      id = R.id.playerBack;
      ImageView playerBack = rootView.findViewById(id);
      if (playerBack == null) {
        missingId = "playerBack";
        break missingId;
      }

      id = R.id.playerTitle;
      TextView playerTitle = rootView.findViewById(id);
      if (playerTitle == null) {
        missingId = "playerTitle";
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutExoplayerFullscreenControlViewBinding((ConstraintLayout) rootView,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, playerBack, playerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
