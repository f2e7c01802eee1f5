package app.ui.player;

import android.view.View;

import com.normevo.box.module.thread.videoplayer.VideoPlayerFragment;

/**
 * Click listener that, on any click, asks the held video player fragment to finish its activity.
 */
public final class VideoCloseListener implements View.OnClickListener {

    public final VideoPlayerFragment fragment;

    public VideoCloseListener(VideoPlayerFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.finishActivity();
    }
}
