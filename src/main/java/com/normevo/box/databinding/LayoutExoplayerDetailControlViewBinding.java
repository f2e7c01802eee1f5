/*
 * View binding for the layout_exoplayer_detail_control_view layout. It holds the ConstraintLayout
 * root plus the duration text, position text, progress bar, play button, pause button and
 * fullscreen view. inflate creates the view tree and hands it to bind. bind looks each view up by
 * id and builds the instance only when all six are found. The fields are final and set once in the
 * constructor, so a binding always refers to the tree it was built from.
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

public final class LayoutExoplayerDetailControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  public LayoutExoplayerDetailControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFullscreen,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the inflated root instead of
    // parent, so bind can cast it. parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_exoplayer_detail_control_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with the name of the field it was meant for.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss. For example, if exo_pause is absent,
    // the message ends in exoPause and nothing from exo_play onward is searched.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        missingId = "exoDuration";
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = rootView.findViewById(id);
      if (exoFullscreen == null) {
        missingId = "exoFullscreen";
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

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException even when
      // every child was found.
      return new LayoutExoplayerDetailControlViewBinding((ConstraintLayout) rootView, exoDuration,
          exoFullscreen, exoPause, exoPlay, exoPosition, exoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
