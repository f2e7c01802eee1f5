package app.ui.feed;

import android.content.Context;

import com.normevo.box.module.thread.videolist.VideoListPopup;

/**
 * The video feed popup whose thread list (null entries are ad slots) the adapter reads, and the
 * context its ads load in.
 */
public final class FeedAdapterOwner {
    public final Context context;
    public final VideoListPopup outer;

    public FeedAdapterOwner(Context context, VideoListPopup outer) {
        this.context = context;
        this.outer = outer;
    }
}
