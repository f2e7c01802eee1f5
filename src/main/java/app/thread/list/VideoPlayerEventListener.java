/*
 * Reacts to player events for an inline list video player by updating state on the owner's play
 * manager: the current player view, the current video, the isSwitching flag and the static
 * position cache keyed by video id. Starting to play shows the view and seeks to a cached
 * position, and stopping hides it and stores the position. Errors hide it. An ended video rewinds,
 * and if auto play is on, the next visible video starts.
 */
package app.thread.list;

import android.widget.FrameLayout;

import com.normevo.box.data.bean.VideoInfo;
import com.normevo.box.module.thread.list.ListVideoPlayManager;
import com.normevo.box.module.thread.list.VideoPlayerOwner;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.Player;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Keeps the current player view, its screen-on flag and cached positions in step with player
 * events.
 */
public final class VideoPlayerEventListener implements Player.EventListener {
    public final VideoPlayerOwner owner;

    public VideoPlayerEventListener(VideoPlayerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        Timber.d("onIsPlayingChanged, isPlaying: " + z + '-' + (this.owner.manager.currentPlayerView != null ? Integer.valueOf(this.owner.manager.currentPlayerView.getVisibility()) : null));
        FrameLayout frameLayout;
        if (z) {
            ListVideoPlayManager listVideoPlayManager = this.owner.manager;
            // While isSwitching is set, the view's visibility is left alone; 0 is View.VISIBLE.
            if (!listVideoPlayManager.isSwitching) {
                FrameLayout frameLayout2 = listVideoPlayManager.currentPlayerView;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(0);
                }
            }
            ListVideoPlayManager listVideoPlayManager2 = this.owner.manager;
            VideoInfo videoInfo = listVideoPlayManager2.currentVideoInfo;
            if (videoInfo != null) {
                // isSwitching is set on each start of playback with a current video, so later
                // start and stop events leave visibility alone until something else clears it.
                listVideoPlayManager2.isSwitching = true;
                Long l = ListVideoPlayManager.positionCache.get(videoInfo.getId());
                // Example: a stop at 42000 ms cached that value under the video's id, so the next
                // start seeks back to 42000.
                if (!(l == null)) {
                    listVideoPlayManager2.getVideoPlayer().seekTo(l.longValue());
                }
            }
            frameLayout = this.owner.manager.currentPlayerView;
            if (frameLayout == null) {
                return;
            }
        } else {
            ListVideoPlayManager listVideoPlayManager3 = this.owner.manager;
            if (!listVideoPlayManager3.isSwitching) {
                FrameLayout frameLayout4 = listVideoPlayManager3.currentPlayerView;
                if (frameLayout4 != null) {
                    frameLayout4.setVisibility(8);
                }
            }
            ListVideoPlayManager listVideoPlayManager4 = this.owner.manager;
            VideoInfo videoInfo2 = listVideoPlayManager4.currentVideoInfo;
            if (videoInfo2 != null) {
                // positionCache is static, so stored positions are shared across managers and
                // survive a switch to another video.
                ListVideoPlayManager.positionCache.put(videoInfo2.getId(), listVideoPlayManager4.getVideoPlayer().getCurrentPosition());
            }
            frameLayout = this.owner.manager.currentPlayerView;
            if (frameLayout == null) {
                return;
            }
        }
        // The screen stays on only while playing, and only when a player view exists.
        frameLayout.setKeepScreenOn(z);
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        Timber.d("onPlayerError, error: " + exoPlaybackException);
        FrameLayout frameLayout = this.owner.manager.currentPlayerView;
        if (frameLayout != null) {
            // 8 is View.GONE; the failed player's view is hidden and its screen-on flag released.
            frameLayout.setVisibility(8);
        }
        FrameLayout frameLayout2 = this.owner.manager.currentPlayerView;
        if (frameLayout2 != null) {
            frameLayout2.setKeepScreenOn(false);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        // 4: playback has ended
        if (i == 4) {
            // Rewinding and clearing playWhenReady leave the ended video at its start without
            // replaying it.
            this.owner.manager.getVideoPlayer().seekTo(0L);
            FrameLayout frameLayout = this.owner.manager.currentPlayerView;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
            this.owner.manager.getVideoPlayer().setPlayWhenReady(false);
            ListVideoPlayManager listVideoPlayManager = this.owner.manager;
            if (listVideoPlayManager.isAutoPlayEnabled) {
                // visibleItems pairs each VideoInfo with its PlayerView in list order, and a null
                // list throws NullPointerException.
                List list = listVideoPlayManager.visibleItems;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            // Example: with A, B and C visible and B ended, C plays next. When C
                            // ends, or when the current video is not in the list, nothing more
                            // plays.
                            if (Intrinsics.areEqual((VideoInfo) ((Pair) iterator.next()).getFirst(), this.owner.manager.currentVideoInfo)) {
                                // continue with the next video in the list
                                if (iterator.hasNext()) {
                                    Pair pair = (Pair) iterator.next();
                                    this.owner.manager.playVideo((VideoInfo) pair.getFirst(), (PlayerView) pair.getSecond());
                                }
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
