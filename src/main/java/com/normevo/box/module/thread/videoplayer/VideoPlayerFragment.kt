/*
 * start packs the player arguments into a fragment launch, and the PlayerViewModel reads them
 * back. initViews builds an ExoPlayer, chooses HLS or progressive playback from the URL, seeks to
 * the saved position and adds a full-size PlayerView to the root FrameLayout. onPause copies the
 * position and play state back into the view model and pauses the player, so a rebuilt view
 * resumes where playback stopped. onViewDestroyed releases the player.
 */
package com.normevo.box.module.thread.videoplayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.util.FragmentLauncher
import app.ui.player.PlayerViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.normevo.box.databinding.FragmentVideoPlayerBinding
import e.q.lifecycle.page.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 全屏播放: plays player_url from player_progress (playing at once when player_isplay), upright when
 * player_orientation says the video is vertical, with player_title in the top bar.
 */
class VideoPlayerFragment : ViewModelFragment<FragmentVideoPlayerBinding, PlayerViewModel>() {

    companion object {
        fun start(
            from: Any, url: String?, title: String?, isPlay: Boolean, progress: Long,
            vertical: Boolean, vararg extras: Any?
        ) {
            val launcher = FragmentLauncher(from)
            launcher.put("player_url", url)
            launcher.put("player_title", title)
            launcher.put("player_isplay", isPlay)
            launcher.put("player_progress", progress)
            launcher.put("player_orientation", vertical)
            // Extras are read as key/value pairs. With five extras, i runs 0 and 2, so the fifth,
            // unpaired value is dropped. Keys are turned into strings with toString.
            for (i in 0 until extras.size - 1 step 2) {
                launcher.put(extras[i].toString(), extras[i + 1])
            }
            launcher.launch(VideoPlayerFragment::class.java)
        }
    }

    private val mViewModel: PlayerViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = mViewModel

    private var player: SimpleExoPlayer? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        topBar?.setTitle(mViewModel.playerTitle ?: "")
        // A true player_orientation means the video is vertical, so the screen is locked to
        // portrait; otherwise it is locked to landscape.
        activity?.requestedOrientation = if (mViewModel.playerOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val context = requireContext()
        // Without a URL no player is built, and only the top bar shows.
        val url = mViewModel.playerUrl ?: return
        val exoPlayer = SimpleExoPlayer.Builder(context).build()
        player = exoPlayer
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "game"))
        // The check looks anywhere in the URL, so "…/a.m3u8?t=1" plays as HLS and "…/a.mp4" plays
        // as a progressive stream.
        val mediaSource = if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        }
        // The media is prepared before the seek, and playWhenReady comes from the saved flag, so a
        // paused video comes back paused.
        exoPlayer.prepare(mediaSource)
        exoPlayer.seekTo(mViewModel.playerProgress)
        exoPlayer.playWhenReady = mViewModel.playerIsPlay
        val playerView = PlayerView(context)
        playerView.player = exoPlayer
        (mViewBinding.root as FrameLayout).addView(
            playerView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onPause() {
        super.onPause()
        player?.let {
            // Position and play state are saved before playWhenReady is cleared, so the stored
            // flag keeps the user's choice and not the forced pause.
            mViewModel.playerProgress = it.currentPosition
            mViewModel.playerIsPlay = it.playWhenReady
            it.playWhenReady = false
        }
    }

    override fun onViewDestroyed() {
        player?.release()
        // The reference is cleared so that a later onPause does not touch a released player.
        player = null
    }

    /**
     * The override is declared public so code outside the fragment can close the page.
     */
    public override fun finishActivity() {
        super.finishActivity()
    }
}
