/*
 * Starts playback of whichever video is visible once the list stops scrolling. It hands the
 * manager a function that maps an adapter position to its VideoInfo.
 */
package app.thread.list;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.thread.list.ListVideoPlayManager;

import com.normevo.box.data.bean.VideoInfo;

import kotlin.jvm.functions.Function1;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final ListVideoPlayManager manager;
    public final RecyclerView recyclerView;
    public final Function1<Integer, VideoInfo> callback;

    public VideoScrollListener(ListVideoPlayManager manager, RecyclerView recyclerView, Function1<Integer, VideoInfo> callback) {
        this.manager = manager;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling are ignored, so playback
        // changes only after the list comes to rest.
        if (newState == 0) {
            this.manager.playVisibleVideo(recyclerView, this.callback);
        }
    }
}
