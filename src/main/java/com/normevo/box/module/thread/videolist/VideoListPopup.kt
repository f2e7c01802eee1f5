/*
 * Shows forum threads as a full-screen vertical video feed inside a popup, where each item fills
 * one snapped page. When ads are on, the shared threads list gets a null slot after every ten real
 * items, and videoIndex is shifted to match. getVideoInfo turns each slot into the video that the
 * play manager should start as pages settle. Scrolling near the end asks the caller for more items
 * through onLoadMore, guarded by loadingMore. The EventBus registration made in init and the page
 * statistics started in onShow both end in onDismiss.
 */
package com.normevo.box.module.thread.videolist

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.ext.ApkActions
import app.image.ListDiffUtil
import app.ui.feed.ThreadFeedAdapter
import com.normevo.box.R
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.utils.ApkClickHandler
import com.baidu.mobstat.StatService
import com.google.android.exoplayer2.ui.PlayerView
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.lxj.xpopup.core.BasePopupView
import app.ui.feed.FeedAdapterOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import java.util.Collections

class VideoListPopup(
    activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val threads: MutableList<ForumBoardThread?>,
    private var videoIndex: Int = 0,
    private val onLoadMore: () -> Unit
) : BasePopupView(activity), ItemClickCallback<ForumBoardThread> {

    /**
     * Built on first use; the same instance drives scroll-based playback and the first play in the
     * layout listener, and is paused and released on dismiss.
     */
    private val mListVideoPlayManager: ListVideoPlayManager? by lazy { ListVideoPlayManager(activity) }

    init {
        EventBus.getDefault().register(this)
        insertVideoFeedAd()
        // Moves the start index past the nulls inserted before it, one for each full ten items:
        // with 25 threads and videoIndex 15, nulls go to 10 and 21, so item 15 now sits at 16 = 15
        // + 15 / 10.
        if (threads.isNotEmpty() && UserManager.mAdIsOpen) videoIndex += videoIndex / 10
    }

    override fun getPopupLayoutId(): Int {
        return R.layout.layout_video_list_popup
    }

    lateinit var recyclerView: RecyclerView
    /**
     * Returns the first video of the thread at position, or null for ad slots and positions
     * outside the list; a real thread's videoList must be non-empty, or get(0) throws.
     */
    private fun getVideoInfo(position: Int) =
        if (position in threads.indices && threads[position] != null) {
            threads[position]?.videoList?.get(0)
        } else {
            null
        }

    // numeric arguments are data binding variable ids
    val mAdapter: DataBindingAdapter<ForumBoardThread> by lazy {
        ThreadFeedAdapter(
            FeedAdapterOwner(activity, this),
            ListDiffUtil.createItemCallback<ForumBoardThread>(),
            19,
            12,
            this,
            Collections.singletonMap(21, ListVideoPlayManager.getVolumeSwitcher())
        )
    }

    /**
     * Set when a load-more request goes out, so only one request is sent while near the end;
     * nothing in this class clears it, so it has to be reset from outside before another request
     * can go out.
     */
    var loadingMore = false

    /**
     * Latches on the first layout that has threads, so the start video is handled once and later
     * layouts leave playback to the scroll listener.
     */
    private var layoutDone = false

    override fun initPopupContent() {

        findViewById<ImageView>(R.id.close)!!.setOnClickListener { dismiss() }

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Snaps each fling to a single item, giving one video per page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = mAdapter
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(
            lifecycleOwner,
            recyclerView,
            isLoop = true,
            getVideoInfo = this::getVideoInfo
        )
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // This is the first visible position; with 20 slots, load-more fires once it
                // reaches 17.
                val last = lm.findFirstVisibleItemPosition()
                if (last >= threads.size - 3) {
                    if (!loadingMore) {
                        loadingMore = true
                        onLoadMore.invoke()
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The start item's view exists only after layout, so playback of videoIndex waits for it
        // here; if that view is not laid out on that pass, nothing plays, but layoutDone is
        // already set.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!layoutDone) {
                if (threads.isNotEmpty()) {
                    layoutDone = true
                    recyclerView.layoutManager?.findViewByPosition(videoIndex)
                        ?.findViewById<PlayerView>(R.id.exoPlayerView)?.run {
                            threads[videoIndex]?.run {
                                mListVideoPlayManager?.playVideo(
                                    videoList!![0],
                                    recyclerView.layoutManager?.findViewByPosition(videoIndex)
                                        ?.findViewById(R.id.exoPlayerView)!!
                                )
                            }
                        }

                }
            }
        }

        // Items are submitted before scrolling so that the target position exists; index 0 is
        // already at the top.
        mAdapter.submitList(threads)
        if (videoIndex != 0) {
            recyclerView.scrollToPosition(videoIndex)
        }
    }

    override fun onShow() {
        // Paired with onPageEnd in onDismiss under the same page name.
        StatService.onPageStart(context, "VideoListPopup")
    }

    /**
     * Stops and releases the player, ends the page statistics started in onShow(), and drops the
     * EventBus registration made in init.
     */
    override fun onDismiss() {
        mListVideoPlayManager?.pause()
        mListVideoPlayManager?.release()
        StatService.onPageEnd(context, "VideoListPopup")
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick2(view: View, bean: ForumBoardThread, position: Int) {
        when (view.id) {
            R.id.bt_android -> {
                // True when the app has no web url, which picks the native-app event name over the
                // H5 one.
                var isApp = bean.app?.web?.url.isNullOrEmpty()
                StatService.onEvent(
                    context,
                    if (isApp) "app_want_click" else "h5_want_click",
                    "视频列表",
                    1,
                    Collections.singletonMap(
                        "应用",
                        bean.app!!.title
                    )
                )
                // Hands the app to the shared click handler, with the API and package engine taken
                // from Koin.
                ApkClickHandler.handleMarkClick(
                    context,
                    bean.app!!,
                    KoinJavaComponent.inject(MainApi::class.java).value,
                    KoinJavaComponent.inject(ApkEngine::class.java).value
                )
            }
            R.id.threadInfo -> {
                ForumThreadDetailFragment.start(context, bean)
            }
            R.id.appInfo -> {
                StatService.onEvent(
                    context,
                    "goto_detail",
                    "视频列表",
                    1,
                    Collections.singletonMap(
                        "应用",
                        bean.app!!.title
                    )
                )
                AppDetailFragment.start(context, bean.app!!)
            }
            R.id.exo_volume -> {
                ApkActions.toggleVolume(ListVideoPlayManager.getVolumeSwitcher())
            }
        }
    }

    /**
     * Inserts a null after every ten real threads; each insert index adds i to skip the nulls
     * placed before it, so 25 threads get nulls at 10 and 21. It changes the caller's list in
     * place.
     */
    fun insertVideoFeedAd() {
        if (threads.isNotEmpty() && UserManager.mAdIsOpen) {
            val adNumber = threads.size / 10
            for (i in 0 until adNumber) {
                threads.add((i + 1) * 10 + i, null)
            }
        }
    }

    @Subscribe
    fun onEvent(apkExtendInfo: ApkExtendInfo) {
        // Applies a package status update to each thread that has an app, skipping ad slots.
        for (thread in threads) {
            thread?.app?.let { ApkActions.updateApkInfo(it, apkExtendInfo) }
        }
    }

    /**
     * Before initPopupContent, only the value is stored and later used for the first scroll and
     * play; after it, the list also scrolls at once.
     */
    fun setVideoIndex(index: Int) {
        videoIndex = index
        if (this::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(index)
        }
    }
}
