package app.thread.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.ObservableInt;

import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.module.thread.list.ListVideoPlayManager;

/**
 * Message 0 reschedules itself every 1000 ms, so once sent it keeps running until removed.
 */
public final class VideoProgressHandler extends Handler {
    public final ListVideoPlayManager manager;

    @Override
    public void handleMessage(Message message) {
        VideoInfo inPlayVideoInfo;
        if (message.what == 0) {
            // The value is updated only while the player is playing and a video is current; the loop continues
            // either way.
            if (manager.getVideoPlayer().isPlaying() && (inPlayVideoInfo = this.manager.currentVideoInfo) != null) {
                ObservableInt restSeconds = inPlayVideoInfo.getRestSeconds();
                Float duration = inPlayVideoInfo.getDuration();
                // Duration 30.0 at position 12000 gives 18 seconds left. No duration gives 0.
                restSeconds.set((int) (duration != null ? duration.floatValue() - manager.getVideoPlayer().getCurrentPosition() / 1000 : 0.0f));
            }
            sendEmptyMessageDelayed(0, 1000);
        }
        super.handleMessage(message);
    }

    public VideoProgressHandler(ListVideoPlayManager listVideoPlayManager, Looper looper) {
        super(looper);
        this.manager = listVideoPlayManager;
    }
}
