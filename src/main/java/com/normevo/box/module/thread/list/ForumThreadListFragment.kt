/*
 * Shows a paged list of forum threads with inline video playback, a looping banner carousel above
 * it and template feed ads, all fed by ForumThreadListViewModel. initViews links the video play
 * manager to the list and observes the view model's banners, resetVideo, videoThreads and feedList
 * streams, and onResume starts the first load. Tapping a thread's video opens a VideoListPopup
 * holding only the video threads. When that popup asks for more, this fragment loads the next
 * page, and the videoThreads observer refills the popup while it is open. Banner auto-swipe is
 * turned on in onResume and off in onPause.
 */
package com.normevo.box.module.thread.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.normevo.box.R
import com.normevo.box.data.bean.CategoryInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.databinding.FragmentForumThreadListBinding
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.videolist.VideoListPopup
import com.normevo.box.utils.ApkClickHandler
import com.normevo.box.widget.FixQMUIViewPager
import com.baidu.mobstat.StatService
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupStatus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListFragment
import app.thread.list.ForumAppBarOffsetListener
import app.thread.list.ForumPageChangeListener
import app.thread.list.ForumPagerAdapter
import app.thread.list.ForumThreadAdapter
import app.thread.list.ForumThreadDismissListener
import app.thread.list.ItemCallback
import app.thread.list.AdapterOwner
import app.ext.ApkActions
import app.thread.list.Refreshable
import app.thread.list.VideoPlayManagerProvider
import app.image.ListDiffUtil
import app.client.core.ui.ScalePageTransformer
import app.base.list.holder.DataBindingAdapter
import ads.provider.FeedTemplateAdProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 帖子列表
 */
class ForumThreadListFragment : BaseListFragment<FragmentForumThreadListBinding, ForumThreadListViewModel, ForumBoardThread>(),
    ItemCallback,
    VideoPlayManagerProvider,
    Refreshable {

    /**
     * The fragment's arguments are passed to the view model as a Koin parameter, so what is loaded
     * depends on how the fragment was created.
     */
    private val mViewModel: ForumThreadListViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = mViewModel

    private var bannerPageListener: ViewPager.OnPageChangeListener? = null

    private var videoListPopup: VideoListPopup? = null

    @JvmField
    var isLoaded: Boolean = false

    /**
     * Built on first access. If no context is attached at that moment it is null, and lazy keeps
     * that null, which is why every use goes through ?.
     */
    val mListVideoPlayManager: ListVideoPlayManager? by lazy {
        context?.let { ListVideoPlayManager(it) }
    }

    /**
     * BaseListFragment uses this value as its load-more threshold.
     */
    override fun getLoadMoreThreshold(): Int = 4

    override val hasTopBar: Boolean
        get() = false

    /**
     * Items are diffed with ListDiffUtil's callback, and this fragment is passed as the callback
     * that receives item clicks in onItemClick2.
     */
    private val mAdapter: DataBindingAdapter<ForumBoardThread> by lazy {
        // 数据绑定变量 id
        ForumThreadAdapter(
            AdapterOwner(this), ListDiffUtil.createItemCallback<ForumBoardThread>(), 19, 12, this,
            mapOf(21 to ListVideoPlayManager.getVolumeSwitcher())
        )
    }

    override fun getAdapter() = mAdapter

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        // The manager asks which video belongs to a list position. The lambda returns that
        // thread's first video, or null when the position is out of range or the thread has none,
        // so plain threads play nothing.
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(this, getRecyclerView()) { position ->
            mViewModel.threads.getOrNull(position)?.videoList?.getOrNull(0)
        }
        //轮播数据监听
        mViewModel.banners.observe(viewLifecycleOwner) { banners ->
            if (banners != null) {
                requireView().findViewById<AppBarLayout>(R.id.appBarLayout)!!.isVisible = true
                requireView().findViewById<AppBarLayout>(R.id.appBarLayout)!!
                    .addOnOffsetChangedListener(ForumAppBarOffsetListener(this))
                with(requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)!!) {
                    setEnableLoop(true)
                    setIsAutoSwipe(true)
                    setIndicator(requireView().findViewById(R.id.pageIndicator)!!)
                    adapter = ForumPagerAdapter(banners, this@ForumThreadListFragment)
                    //重设listener
                    bannerPageListener?.let { removeOnPageChangeListener(it) }
                    // The old page listener is removed above before this one is added, so repeated
                    // banner emissions keep only one listener.
                    bannerPageListener = ForumPageChangeListener(this@ForumThreadListFragment).apply {
                        addOnPageChangeListener(this)
                    }
                    //设置滑动效果
                    val scale = 0.8f
                    // Side pages are scaled to 0.8. The offset is (1 - 0.8) * (width - 24dp) / 2,
                    // so a 1080px pager with 24dp = 72px gives 0.2 * 1008 / 2 = 100.8px.
                    setPageTransformer(
                        false,
                        ScalePageTransformer(
                            scale,
                            (1 - scale) * (width - QMUIDisplayHelper.dp2px(this@ForumThreadListFragment.context, 24)) / 2
                        )
                    )
                }
            } else {
                // With null banners only the pager and indicator are hidden, and the app bar keeps
                // its current visibility.
                requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)!!.isGone = true
                requireView().findViewById<View>(R.id.pageIndicator)!!.isGone = true
            }
        }

        // Any emission resets the inline player, whatever its value.
        mViewModel.resetVideo.observe(viewLifecycleOwner) {
            mListVideoPlayManager?.reset()
        }

        mViewModel.videoThreads.observe(viewLifecycleOwner) {
            //视频
            videoListPopup?.let { popup ->
                if (popup.popupStatus != PopupStatus.Dismiss) {
                    val list = it.filter { !it.videoList.isNullOrEmpty() }
                    // The popup's current position is read before its list is rebuilt, so
                    // setVideoIndex can return to the same place afterwards.
                    val currentPosition = (popup.recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    popup.threads.clear()
                    popup.threads.addAll(list)
                    popup.insertVideoFeedAd()
                    // submitList gets a copy, so later edits to popup.threads do not change the
                    // list the adapter holds.
                    popup.mAdapter.submitList(ArrayList(popup.threads))
                    popup.setVideoIndex(currentPosition)
                    // Clearing the flag lets the popup ask for another page.
                    popup.loadingMore = false
                }
            }
        }

        // A null value starts a fresh ad load. loadFeedAd itself sets a non-null list, so it does
        // not trigger this observer again.
        mViewModel.feedList.observe(viewLifecycleOwner) {
            if (it == null) {
                loadFeedAd()
            }
        }
        loadFeedAd()

    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // The flag is stored in the view model, so the first load runs once per view model and not
        // on every resume or view recreation.
        if (mViewModel.loaded.not()) {
            mViewModel.loaded = true
            mViewModel.load()
        }
        if (isVisible) {
            requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)!!.setIsAutoSwipe(true)
        }
    }

    fun loadFeedAd() {
        // A new empty list is published, and that same list object is passed below as views. Two
        // 300x250 ads are requested for the "feed" slot, and an attached activity is required.
        mViewModel.feedList.value = arrayListOf()
        FeedTemplateAdProvider.loadFeedAd(activity!!, "feed",
            params = mapOf("width" to 300, "height" to 250), count = 2,
            views = mViewModel.feedList.value!!)
    }

    override fun onItemClick2(view: View, t: ForumBoardThread, position: Int) {
        val itemThread = t
        // Clicks on ad items are ignored.
        if (itemThread.feedAd != null) {
            //广告不处理点击
        } else {
            when (view.id) {
                R.id.videoLayout -> {
                    // The start index counts the video threads before the tapped position. For
                    // threads [video, text, video, video], tapping position 3 folds over 0..2 to
                    // 2, which is that thread's index in the filtered list.
                    videoListPopup = VideoListPopup(activity!!, this, ArrayList(mViewModel.threads.filter {
                        it.videoList.isNullOrEmpty().not()
                    }), (0 until position).fold(0) { sum, i ->
                        (if (mViewModel.threads[i].videoList.isNullOrEmpty()) sum else sum + 1)
                    }) {
                        //滑动到底部加载下一页视频
                        getRecyclerView().scrollToPosition(mViewModel.threads.size - 1)
                        // The flag is set before loadMore. The new threads reach the open popup
                        // through the videoThreads observer.
                        mViewModel.loadMoreRequested = true
                        mViewModel.loadMore()
                    }
                    val popupInfo = PopupInfo()
                    popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter
                    popupInfo.xPopupCallback = ForumThreadDismissListener(this)
                    videoListPopup!!.popupInfo = popupInfo
                    videoListPopup!!.show()
                    // The inline player is paused so that only the popup plays.
                    mListVideoPlayManager?.pause()
                }
                R.id.exo_volume -> {
                    // This toggles the same volume switcher that the adapter was given.
                    ApkActions.toggleVolume(ListVideoPlayManager.getVolumeSwitcher())
                }
                R.id.bt_android -> {
                    // Both this analytics event and the click handler require itemThread.app to be
                    // non-null. The ApkEngine is fetched from Koin on each click.
                    StatService.onEvent(context!!,
                        "app_want_click",
                        "",
                        1,
                        mapOf("" to ((itemThread.app)!!.title)))
                    ApkClickHandler.handleMarkClick(this, (itemThread.app)!!, mViewModel.api,
                        KoinJavaComponent.inject(ApkEngine::class.java).value)
                }
                else -> ForumThreadDetailFragment.start(this, itemThread)
            }
        }
    }

    /**
     * Only a CategoryInfo switches the list: its title is stored and the data reloaded. Any other
     * value is ignored.
     */
    override fun accept(t: Any?) {
        if (t is CategoryInfo) {
            mViewModel.title = t.title
            mViewModel.reload()
        }
    }

    override fun getVideoPlayManager(): ListVideoPlayManager? = mListVideoPlayManager

    override fun onPause() {
        super.onPause()
        // Stops the banner auto-swipe while paused. requireView throws if the view no longer
        // exists.
        requireView().findViewById<FixQMUIViewPager>(R.id.vpBanner)!!.setIsAutoSwipe(false)
    }

    /**
     * Pauses video and scrolls to the top without reloading any data.
     */
    override fun refresh() {
        mListVideoPlayManager?.pause()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }

    companion object {
    }
}
