/*
 * Shows a home list of content blocks under a custom header, and plays banner videos as the list
 * scrolls. The view model supplies the items, load-more state, divider signal and header data, and
 * the fragment observes them from initViews. Scroll callbacks resolve a banner's video through the
 * shared item list, and page-number changes reset that video manager. Clicks on game rows are
 * tracked and handed to the apk click handler or the detail page. Delete clicks remove a game from
 * the list and its downloads. The header holds an animated text switcher, a reward summary and a
 * two-column menu grid of four animated images.
 */
package com.normevo.box.module.home.playing.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.normevo.box.R
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.databinding.PlayingV2HeaderViewBinding
import com.normevo.box.module.CommonViewModel
import app.thread.detail.HeaderListFragment
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.thread.list.ListVideoPlayManager
import app.thread.list.VideoPlayManagerProvider
import com.normevo.box.utils.ApkClickHandler
import app.image.ListDiffUtil
import com.normevo.sdk.tools.ResourceUtils
import com.baidu.mobstat.StatService
import app.download.DownloadRemover
import com.peldevia.base.arch.LoadType
import app.apk.helper.ApkChannelReader
import app.base.list.holder.DataBindingAdapter
import app.home.playing.BlockAdapter
import app.home.playing.DividerDecoration
import app.home.playing.HeaderInfoObserver
import app.home.playing.PlayingGridAdapter
import app.home.playing.PlayingMenuClickListener
import app.home.playing.TextSwitcherFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import java.util.Collections
import java.util.UUID

class PlayingFragmentV2 :
    HeaderListFragment<PlayingViewModelV2, Any>(),
    VideoPlayManagerProvider {

    /**
     * Created without synchronization, so it must only be read from the main thread; the base
     * class reaches it through getViewModel.
     */
    private val mViewModel: PlayingViewModelV2 by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = PlayingViewModelV2::class)
    }
    override fun getViewModel(): PlayingViewModelV2 = mViewModel

    private val adapter: DataBindingAdapter<Any> = BlockAdapter(this)
    override fun getAdapter(): DataBindingAdapter<Any> = adapter
    /**
     * If first read before a context is attached, lazy caches null and the manager stays null for
     * the fragment's lifetime, so every use is null-safe.
     */
    val mListVideoPlayManager by lazy {
        context?.let { ListVideoPlayManager(it) }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        // The first page is requested before the observers below are attached; LiveData still
        // delivers the latest value once they subscribe.
        mViewModel.loadFirstPage()
        // Math.random() is in [0, 1), so the reward falls in 500..699; for example, 0.25 gives 500
        // + 50 = 550.
        mViewModel.todayReward.value = 500 + (Math.random() * 200).toInt()

        // Builds 30 ticker entries, each named by the last 8 hex characters of a dash-free random
        // UUID; only entries where i % 3 == 2 (i = 2, 5, 8, ...) get a numeric award in 500..699.
        val list = ArrayList<PlayingViewModelV2.StringQuad>()
        for (i in 0 until 30) {
            val s = UUID.randomUUID().toString().replace("-", "")
            val name = s.substring(s.length - 8)
            var award = ""
            val price = ""
            var task = ""
            when (i % 3) {
                0 -> {
                    award = String.format("", (Math.random()))
                    task = name
                }
                1 -> {
                    award = String.format("", (Math.random()))
                    task = name
                }
                2 -> {
                    award = (500 + (Math.random() * 200).toInt()).toString()
                    task = name
                }
            }
            list.add(PlayingViewModelV2.StringQuad(task, price, award, ""))
        }

        // The text switcher built in getHeaderView cycles through these entries.
        mViewModel.initSwitchText(list)

        // Each emission adds one more divider, with a 12dp left inset and a 1px height; the
        // emitted value itself is not read.
        mViewModel.decorationLiveData.observe(viewLifecycleOwner) {
            mRecyclerView.addItemDecoration(
                DividerDecoration(
                    DividerDecoration.DividerConfig().apply {
                        leftInset = ResourceUtils.dip2px(requireContext(), 12f)
                        height = 1
                    }
                )
            )
        }

        // Forwards the view model's load-more state so the adapter can show its footer
        // accordingly.
        mViewModel.loadMoreState.observe(viewLifecycleOwner) { adapter.setLoadMoreState(it) }
        // Resolves the video of the banner shown at the given list position and inner index
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(
            this,
            mRecyclerView
        ) { oldPosition: Int, newPosition: Int ->
            if (oldPosition in mViewModel.items.indices && mViewModel.items.size > oldPosition) {
                // oldPosition is the row in the view model's item list. A single big banner
                // answers only for inner index 0, while a block list answers only when its first
                // element is a big banner and newPosition is within its size.
                mViewModel.items[oldPosition].let {
                    if (it is BaseBlock<*>) when (it.content) {
                        is BigBannerBlockContent -> if (newPosition == 0) {
                            return@listenRecyclerViewScrollVideoPlay (it.content as BigBannerBlockContent).banner.videoInfo
                        }
                        is BlockListContent<*> -> (it.content as BlockListContent<*>).also { ls ->
                            if (ls.size > 0 && ls[0] is BigBannerBlockContent
                                && newPosition in 0 until ls.size
                            ) {
                                // Every element is cast to BigBannerBlockContent, because the
                                // check above inspects only the first.
                                return@listenRecyclerViewScrollVideoPlay ((ls[newPosition] as BigBannerBlockContent).banner.videoInfo)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Returning null means the row at this position has no video to play.
            null
        }
        // A page-number change means the list content was replaced, so the manager's playback
        // state for the old rows is reset.
        mViewModel.pageNumber.observe(viewLifecycleOwner) {
            mListVideoPlayManager?.reset()
        }
    }

    /**
     * Showing or hiding this fragment does not change its lifecycle state by itself. Pushing
     * ON_PAUSE/ON_RESUME moves observers owned by the fragment, such as the header's
     * userMakeMoneyInfo observer, to inactive or active.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged, hidden: $hidden")
        if (hidden) {
            (lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        } else {
            (lifecycle as? LifecycleRegistry)?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun getHeaderView(): View {
        // The binding takes the fragment as its lifecycle owner so that its LiveData expressions
        // update while the fragment is active.
        return PlayingV2HeaderViewBinding.inflate(layoutInflater).apply {
            viewModel = this@PlayingFragmentV2.mViewModel
            lifecycleOwner = this@PlayingFragmentV2
            component = this@PlayingFragmentV2

            textSwitcher.setFactory(TextSwitcherFactory(this@PlayingFragmentV2))
            // Incoming text moves vertically from one view height below (1f of itself) to its
            // resting place; horizontal movement is zero.
            val animIn = TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            )

            // Outgoing text moves from its place to one view height above (-1f), so together with
            // animIn the text scrolls upward.
            val animOut = TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.ABSOLUTE,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f
            )
            val duration = 1000L
            animOut.duration = duration
            animIn.duration = duration
            textSwitcher.outAnimation = animOut
            textSwitcher.inAnimation = animIn

            // Observed with the fragment, not the view, as owner, so it follows the lifecycle
            // events pushed in onHiddenChanged.
            this@PlayingFragmentV2.mViewModel.userMakeMoneyInfo.observe(this@PlayingFragmentV2, HeaderInfoObserver(this@PlayingFragmentV2, this))

            val screenWidth = ResourceUtils.getScreenSize(requireContext()).x
            // Two columns share the screen width minus 32dp. For example, at 1080px and density 3:
            // (1080 - 96) / 2 = 492px wide, and 492 * 0.378 = 185.976, truncated to 185px tall.
            val itemWidth = (screenWidth - ResourceUtils.dip2px(requireContext(), 32f)) / 2
            val itemHeight = (itemWidth * 0.378f).toInt()

            gridRecyclerView.adapter = PlayingGridAdapter(
                this@PlayingFragmentV2,
                itemWidth,
                itemHeight,
                ListDiffUtil.createItemCallback<Int>(),
                19,
                2,
                PlayingMenuClickListener(this@PlayingFragmentV2)
            )
            (gridRecyclerView.adapter as DataBindingAdapter<Any>).submitList(
                listOf<Int>(
                    R.drawable.gif_turntable,
                    R.drawable.gif_scratch_card,
                    R.drawable.gif_red_envelope,
                    R.drawable.gif_watch_video
                )
            )
        }.root
    }

    /**
     * Views inside a MyGame row are told apart by view id, and any id not listed opens the detail
     * page. BaseBlock clicks are passed on in full, and other item types are ignored.
     */
    override fun onItemClick2(view: View, item: Any?, itemPosition: Int) {
        when (item) {
            is MyGame -> {
                when (view.id) {
                    R.id.bt_android -> {
                        // Records the click with the game title before handling the android open
                        // type.
                        StatService.onEvent(
                            context!!,
                            "app_want_click",
                            "",
                            1,
                            Collections.singletonMap("", item.app?.title)
                        )
                        ApkClickHandler.handleMarkClick(
                            this,
                            item.app!!,
                            mViewModel.mainApi,
                            mViewModel.apkEngine,
                            ApkClickHandler.OpenType.android
                        )
                    }
                    R.id.bt_item_h5 -> {
                        StatService.onEvent(context!!, "app_want_click", "", 1, Collections.singletonMap("", item.app?.title))
                        ApkClickHandler.handleMarkClick(
                            this,
                            item.app!!,
                            mViewModel.mainApi,
                            mViewModel.apkEngine,
                            ApkClickHandler.OpenType.h5
                        )
                    }
                    R.id.bt_delete -> {
                        // The item is captured before removal; itemPosition must be a valid index
                        // into items, or the lookup throws.
                        val curItem = mViewModel.items[itemPosition] as MyGame
                        mViewModel.items.removeAt(itemPosition)
                        // toList() hands the view model a new list copy, so the list it refreshes
                        // from is a separate instance from the one just edited.
                        mViewModel.onLoadSuccess(mViewModel.items.toList(), LoadType.REFRESH)
                        mViewModel.deleteMyGame(curItem)
                        val android = curItem.app?.android

                        // Only games with an android download URL have downloads to clean up; they
                        // are looked up by the union URL tag and handed to DownloadRemover.
                        if (android?.url != null) {
                            val apkEngine = mViewModel.apkEngine
                            val url = android.url.toUnionUrl()
                            apkEngine.fetch.getDownloadsByTag(url, DownloadRemover(apkEngine, url))
                        }
                    }
                    else -> {
                        StatService.onEvent(
                            context!!,
                            "goto_detail",
                            "",
                            1,
                            Collections.singletonMap("", item.app?.title)
                        )
                        AppDetailFragment.start(this, item.app!!)
                    }
                }
            }
            is BaseBlock<*> -> {
                ApkChannelReader.clickActions(this, view, item)
            }
        }
    }

    override val hasTopBar: Boolean
        get() = false

    /**
     * requireView() throws if called before the view exists or after it is destroyed.
     */
    override fun findChildView(id: Int): View = requireView().findViewById<View>(id)!!

    override fun onViewDestroyed() {
    }

    /**
     * Only request code 1 with RESULT_OK submits the watch-video task, through a new
     * CommonViewModel instance; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    CommonViewModel().submitWatchVideoAdTask()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * May return null, as explained for mListVideoPlayManager above.
     */
    override fun getVideoPlayManager(): ListVideoPlayManager? = mListVideoPlayManager
}
