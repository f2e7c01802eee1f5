/*
 * Handles a click on a list video through a ListVideoPlayManager, with the VideoInfo and
 * PlayerView arriving as a kotlin Pair. Type 0 asks the manager to play that VideoInfo in that
 * PlayerView. Type 1 pauses the manager and reads its player's current position. It then launches
 * VideoPlayerFragment through a FragmentLauncher carrying the URL, memo, id, position, an
 * orientation flag and a play flag. Any other type throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.module.thread.list.ListVideoPlayManager;
import com.normevo.box.module.thread.videoplayer.VideoPlayerFragment;
import com.google.android.exoplayer2.ui.PlayerView;


import app.base.util.FragmentLauncher;
import kotlin.Pair;

public final class PlayerClickListener implements View.OnClickListener {
    public final int type;
    public final Object pair;
    public final Object manager;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                ((ListVideoPlayManager) this.manager).pause();
                Context context = ((ListVideoPlayManager) this.manager).context;
                String videoUrl = MainBindingAdapterKt.toVideoUrl(((VideoInfo) ((Pair) this.pair).getFirst()).getUri());
                String memo = ((VideoInfo) ((Pair) this.pair).getFirst()).getMemo();
                Integer h = ((VideoInfo) ((Pair) this.pair).getFirst()).getH();
                Integer w = ((VideoInfo) ((Pair) this.pair).getFirst()).getW();
                // Vertical means height exceeds width. A missing height counts as 1 and a missing
                // width as 0, so a video with neither counts as vertical; h=1080 with w=1920 gives
                // false.
                boolean vertical = (h != null ? h.intValue() : 1) > (w != null ? w.intValue() : 0);
                // The position is read after pause, so it is the point where list playback
                // stopped.
                long progress = ((ListVideoPlayManager) this.manager).getVideoPlayer().getCurrentPosition();
                FragmentLauncher launcher = new FragmentLauncher(context);
                launcher.put("player_url", videoUrl);
                launcher.put("player_title", memo);
                launcher.put("player_isplay", Boolean.valueOf(true));
                launcher.put("player_progress", Long.valueOf(progress));
                launcher.put("player_orientation", Boolean.valueOf(vertical));
                launcher.put("player_extra_id", ((VideoInfo) ((Pair) this.pair).getFirst()).getId());
                launcher.launch(VideoPlayerFragment.class);
                return;
            }
            throw null;
        }
        ((ListVideoPlayManager) this.manager).playVideo((VideoInfo) ((Pair) this.pair).getFirst(), (PlayerView) ((Pair) this.pair).getSecond());
    }

    public PlayerClickListener(int type, Object pair, Object manager) {
        this.type = type;
        this.pair = pair;
        this.manager = manager;
    }
}
