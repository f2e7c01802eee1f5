/*
 * Plays one video at a time inside a RecyclerView list with a single shared ExoPlayer, moving that
 * player between the PlayerView of whichever item is chosen. Scroll events lead to
 * playVisibleVideo or to the nested-list scan, which pick the first item whose cover is visible
 * enough; they then call playVideo, or pause when no item qualifies. playVideo builds an HLS or
 * progressive media source from the item's URL and remembers the current item and view, so a
 * repeat call for the same pair only resumes playback. A lifecycle observer pauses and resumes
 * around ON_PAUSE and ON_RESUME through the pausedByLifecycle flag, and releases the player on
 * ON_DESTROY. The volume-switch setting lives in the companion and is shared by every instance.
 */
package com.normevo.box.module.thread.list

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.DimenCache
import app.thread.list.VideoPlayerEventListener
import app.thread.list.VideoProgressHandler
import app.thread.list.VideoScrollListener
import app.thread.list.VolumeSwitchCallback
import com.normevo.box.R
import com.normevo.box.data.adapter.toVideoUrl
import com.normevo.box.data.bean.VideoInfo
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class ListVideoPlayManager(
        @JvmField val context: Context, type: ListVideoPlayManagerType = ListVideoPlayManagerType.None
) {
    /**
     * Built with this manager and the main looper, and given a first empty message (what = 0) one
     * second after construction; release removes its pending messages.
     */
    val handler = VideoProgressHandler(this, context.mainLooper).apply {
        sendEmptyMessageDelayed(0, 1000L)
    }
    /**
     * Created on first use, so one player serves every item of the list; maxPosition is first set
     * to the player's starting volume.
     */
    val videoPlayer by lazy {
        SimpleExoPlayer.Builder(context)
                .setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
                .setLoadControl(DefaultLoadControl())
                .setTrackSelector(DefaultTrackSelector(context))
                .build().apply {
                    setSeekParameters(SeekParameters.NEXT_SYNC)
                    addListener(VideoPlayerEventListener(VideoPlayerOwner(this@ListVideoPlayManager)))
                    maxPosition = volume
                }
    }
    @JvmField
    var maxPosition = 0f
    private val dataSourceFactory = DefaultDataSourceFactory(context,
        Util.getUserAgent(context, "game"), DefaultBandwidthMeter.Builder(context).build())
    @JvmField
    var isSwitching: Boolean = false
    @JvmField
    var currentPlayerView: PlayerView? = null
    @JvmField
    var currentVideoInfo: VideoInfo? = null
    /**
     * Set only when ON_PAUSE stops a playing video; while true, playVideo prepares a new source
     * without starting it, and ON_RESUME or reset clears it.
     */
    var pausedByLifecycle = false
    @JvmField
    var visibleItems: List<Pair<VideoInfo, PlayerView>>? = null
    @JvmField
    var isAutoPlayEnabled = false
    var isMuted = false // 为true时列表视频循环播放

    companion object {
        @JvmField
        val positionCache = mutableMapOf<Long, Long>()
        /**
         * Read once from the "SYS" preferences key "volume_switcher" (default true) through the
         * Application taken from Koin, then held for all instances.
         */
        private val volumeSwitcher = lazy { ObservableBoolean(KoinJavaComponent.inject(Application::class.java).value.getSharedPreferences("SYS", Context.MODE_PRIVATE).getBoolean("volume_switcher", true)) }
        fun getVolumeSwitcher(): ObservableBoolean {
            return volumeSwitcher.value
        }
    }

    /**
     * 播放指定的视频
     * @param playerView 视频控件
     * @param videoInfo 视频信息
     * */
    fun playVideo(videoInfo: VideoInfo, playerView: PlayerView) {
        // Cleared at the start of every call.
        isSwitching = false
        if (currentVideoInfo != null) {
            // The same item in the same view only resumes playback, so scroll checks that keep
            // picking one item do not reload it.
            if (currentVideoInfo == videoInfo && currentPlayerView == playerView) {
                if (!videoPlayer.isPlaying) {
                    videoPlayer.playWhenReady = true
                }
                return
            }
        } else {
            // Applied only when no item was playing yet (first call or after reset): full volume
            // when the switch is on, otherwise 0.
            videoPlayer.volume = if (getVolumeSwitcher().get()) maxPosition else 0f
        }
        videoPlayer.playWhenReady = false
        videoPlayer.repeatMode = if (isMuted) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        // Stopping with reset drops the previous source and position before the player is moved to
        // the new view.
        videoPlayer.stop(true)
        // Detaches the player from the old view and attaches it to the new one; the old view is
        // null on the first call.
        PlayerView.switchTargetView(videoPlayer, currentPlayerView, playerView)
        currentVideoInfo = videoInfo
        currentPlayerView = playerView
        val videoUrl = toVideoUrl(videoInfo.uri.orEmpty())
        // A URL containing ".m3u8" gets an HLS source, any other URL a progressive source; a null
        // uri turns into an empty string first.
        val mediaSource = if (videoUrl.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(toVideoUrl(videoInfo.uri.orEmpty())))
        } else {
            val parse = Uri.parse(videoUrl)
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(parse)
        }
        videoPlayer.prepare(mediaSource)
        if (!pausedByLifecycle) {
            videoPlayer.playWhenReady = true
        }
        // Keeps the highest volume seen, so a later first play with the switch on restores that
        // level.
        maxPosition = Math.max(maxPosition, videoPlayer.volume)
    }

    /**
     * 播放列表中第一个封面可见超过一半的视频，没有则暂停
     * @param getVideoInfo 回调，获取视频信息，参数为adapterPosition
     * */
    fun playVisibleVideo(recyclerView: RecyclerView, getVideoInfo: (adapterPosition: Int) -> VideoInfo?) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so an empty list
            // falls through to pause.
            if (firstVisibleItemPosition > -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                for (currentPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val videoInfo = getVideoInfo.invoke(currentPosition)
                    if (videoInfo != null) {
                        val itemView = layoutManager.findViewByPosition(currentPosition)!!
                        val cover = itemView.findViewById<ImageView?>(R.id.cover)
                        val playView = itemView.findViewById<PlayerView?>(R.id.exoPlayerView)
                        if (cover != null && playView != null) {
                            val rect = Rect()
                            val localVisibleRect = cover.getLocalVisibleRect(rect)
                            Timber.d("rect:$rect,height:${cover.height}")
                            // Plays only when more than half the cover shows: with a 400 px cover,
                            // 201 visible px plays and 200 do not; the first matching item wins.
                            if (localVisibleRect && rect.height() > cover.height / 2) {
                                playVideo(videoInfo, playView)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when no visible item qualifies or the layout manager is not linear.
        pause()
    }

    /**
     * 根据列表进行播放
     * @param scrollView 外层滚动控件，不为空时由其滚动触发检测，否则监听列表滚动
     * @param isLoop 是否循环播放
     * @param getVideoInfo 回调，获取视频信息，参数为adapterPosition
     * */
    fun listenRecyclerViewScrollVideoPlay(owner: LifecycleOwner, recyclerView: RecyclerView, scrollView: ListenRecyclerViewScrollVideoScrollView? = null, isLoop: Boolean = false, getVideoInfo: (adapterPosition: Int) -> VideoInfo?) {
        // Turns on repeat-all for videos started after this call (see playVideo).
        isMuted = isLoop
        // Each call adds another volume callback and lifecycle observer; release removes only the
        // volume callback.
        getVolumeSwitcher().addOnPropertyChangedCallback(volumeListener)
        owner.lifecycle.addObserver(VideoListLifecycleObserver())
        // With an outer ScrollView the check runs on its scroll callback, otherwise the list's own
        // scroll listener drives it.
        if (scrollView != null) {
            scrollView.scrollCallback = { playVisibleVideo(recyclerView, getVideoInfo) }
        } else {
            recyclerView.addOnScrollListener(VideoScrollListener(this, recyclerView, getVideoInfo))
        }
    }

    /**
     * 根据列表进行播放
     * @param recyclerView 列表
     * @param getVideoInfo 回调，使用其他获取视频信息，参数为adapterPosition
     * */
    fun listenRecyclerViewScrollVideoPlay(owner: LifecycleOwner, recyclerView: RecyclerView, getVideoInfo: (adapterPosition: Int, album: Int) -> VideoInfo?) {
        // Scans a list whose items may hold a nested horizontal or vertical list of videos, and
        // passes both the outer and inner positions to getVideoInfo.
        getVolumeSwitcher().addOnPropertyChangedCallback(volumeListener)
        owner.lifecycle.addObserver(VideoListLifecycleObserver())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only checks once scrolling stops, so playback does not switch during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager !is LinearLayoutManager) {
                        pause()
                        return
                    }
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItemPosition > -1 && firstVisibleItemPosition <= lastVisibleItemPosition) {
                        for (currentPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                            val childView = layoutManager.findViewByPosition(currentPosition)!!
                            // Returning from this run block moves on to the next outer item
                            // without leaving the listener.
                            run {
                                val rect = Rect()
                                val localVisibleRect = childView.getLocalVisibleRect(rect)
                                Timber.d("rect:$rect,height:${childView.height}")
                                if (localVisibleRect) {
                                    val height = rect.height()
                                    // 20dp对应的像素值，首次使用时计算
                                    if (DimenCache.dp20Px == 0) {
                                        DimenCache.dp20Px = QMUIDisplayHelper.dp2px(context, 20)
                                    }
                                    // An outer item showing less than 100 dp (five times 20 dp) is
                                    // skipped; at density 3 that is 60 × 5 = 300 px. An item with
                                    // no visible rect is not skipped here.
                                    if (height < DimenCache.dp20Px * 5) {
                                        return@run
                                    }
                                }
                                // The outer item is used directly when it is itself a
                                // RecyclerView, otherwise its child with id recyclerView is
                                // searched.
                                val nestedRecyclerView = if (childView is RecyclerView) childView else childView.findViewById<RecyclerView?>(R.id.recyclerView)
                                if (nestedRecyclerView != null && nestedRecyclerView.layoutManager is LinearLayoutManager) { // 二级视频流
                                    val nestedLayoutManager = nestedRecyclerView.layoutManager as LinearLayoutManager
                                    val firstVisibleItemPosition1 = nestedLayoutManager.findFirstVisibleItemPosition()
                                    val lastVisibleItemPosition1 = nestedLayoutManager.findLastVisibleItemPosition()
                                    if (firstVisibleItemPosition1 >= 0 && firstVisibleItemPosition1 <= lastVisibleItemPosition1) {
                                        for (currentPosition1 in firstVisibleItemPosition1..lastVisibleItemPosition1) {
                                            val header = nestedLayoutManager.findViewByPosition(currentPosition1)!!
                                            val cover = header.findViewById<ImageView?>(R.id.cover)
                                            val playView = header.findViewById<PlayerView?>(R.id.exoPlayerView)
                                            if (cover != null && playView != null) {
                                                val innerRect = Rect()
                                                val localVisibleInnerRect = cover.getLocalVisibleRect(innerRect)
                                                Timber.d("innerRect:$innerRect,height:${cover.height}")
                                                // Unlike playVisibleVideo, exactly half counts: a
                                                // 400 px cover with 200 visible px plays.
                                                if (localVisibleInnerRect && innerRect.height() >= cover.height / 2) {
                                                    val videoInfo = getVideoInfo.invoke(currentPosition, currentPosition1)
                                                    if (videoInfo != null) {
                                                        val exoPlayerView = header.findViewById<PlayerView?>(R.id.exoPlayerView)
                                                        if (exoPlayerView != null) {
                                                            playVideo(videoInfo, exoPlayerView)
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                            if (currentPosition1 == lastVisibleItemPosition1) {
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            if (currentPosition == lastVisibleItemPosition) {
                                break
                            }
                        }
                    }
                    // Pauses when no inner item qualifies, including when no outer item has a
                    // nested linear list.
                    pause()
                }
            }
        })
    }

    fun pause() {
        videoPlayer.playWhenReady = false
    }

    /**
     * 释放播放器
     * */
    fun release() {
        // Drops the handler's pending messages so none run against a released player.
        handler.removeCallbacksAndMessages(null)
        videoPlayer.stop()
        // The lazy player is not recreated, so this manager cannot play again after release.
        videoPlayer.release()
        getVolumeSwitcher().removeOnPropertyChangedCallback(volumeListener)
    }

    /**
     * 重置
     * */
    fun reset() {
        // Clears the current item and view, so the next playVideo treats its item as the first one
        // and re-applies the volume switch.
        videoPlayer.stop()
        currentPlayerView?.setPlayer(null)
        currentPlayerView = null
        currentVideoInfo = null
        pausedByLifecycle = false
    }

    /**
     * Registered on the shared volume switch by listenRecyclerViewScrollVideoPlay and removed by
     * release.
     */
    val volumeListener = VolumeSwitchCallback(this);

    enum class ListVideoPlayManagerType {
        None,
        RecyclerView,
        Other
    }

    /**
     * 添加生命周期的绑定，此类只处理列表模式
     * */
    inner class VideoListLifecycleObserver : LifecycleObserver {
        /**
         * Marks the pause as lifecycle-driven only when a video was playing, so ON_RESUME does not
         * start a video the user had paused.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            if (videoPlayer.isPlaying) {
                pausedByLifecycle = true
                pause()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (pausedByLifecycle) {
                pausedByLifecycle = false
                videoPlayer.playWhenReady = true
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Exceptions thrown while releasing are printed instead of propagating out of the
            // lifecycle callback.
            try {
                release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
