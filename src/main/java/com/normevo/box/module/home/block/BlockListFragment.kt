/*
 * Shows the home block list as a paged list screen with no top bar or back button, using a
 * Koin-injected view model and a block adapter. At view setup it loads the first page and hooks a
 * scroll-driven video player. The player's callback maps a list position and inner index to a
 * banner's video. Each loadCount update resets that player, and refresh pauses it and jumps to the
 * top.
 */
package com.normevo.box.module.home.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.apk.helper.ApkChannelReader
import app.base.list.holder.DataBindingAdapter
import app.block.adapter.BlockAdapter
import app.thread.list.Refreshable
import app.thread.list.VideoPlayManagerProvider
import com.normevo.box.R
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.BlockListContent
import com.normevo.box.databinding.FragmentBlockListBinding
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BlockListFragment : BaseListFragment<FragmentBlockListBinding, BlockListViewModel, BaseBlock<*>>(), VideoPlayManagerProvider, Refreshable {

    /**
     * Created on first access from the current context and stays null if the fragment has no
     * context then, so every use goes through a safe call.
     */
    val mListVideoPlayManager: ListVideoPlayManager? by lazy { context?.let { ListVideoPlayManager(it) } }
    override fun getVideoPlayManager(): ListVideoPlayManager? {
        return mListVideoPlayManager
    }

    private val mViewModel: BlockListViewModel by viewModel()
    override fun getViewModel(): BlockListViewModel {
        return mViewModel
    }

    private val mAdapter: DataBindingAdapter<BaseBlock<*>> by lazy { BlockAdapter(this) }
    override fun getAdapter(): DataBindingAdapter<BaseBlock<*>> {
        return mAdapter
    }

    override val isBackButtonEnabled: Boolean
        get() = false

    override val hasTopBar: Boolean
        get() = false

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        //设置databinding的lifecycleOwner
        mViewBinding.setLifecycleOwner(this)

        // 首次网络加载
        getViewModel().loadFirstPage()

        // Resolves the video of the banner at (item position, inner index), if any
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(this, mRecyclerView) { position, index ->
            if (position < 0 || getViewModel().items.size <= position) {
                // Reached when position is negative or at least items.size, e.g. position 5 with 5
                // items loaded.
                return@listenRecyclerViewScrollVideoPlay null
            }
            val content = getViewModel().items[position].content
            // A single big banner holds one video, so only inner index 0 resolves and any other
            // index gives null.
            if (content is BigBannerBlockContent) {
                if (index != 0) {
                    return@listenRecyclerViewScrollVideoPlay null
                }
                return@listenRecyclerViewScrollVideoPlay content.banner.videoInfo
            }
            if (content is BlockListContent<*>) {
                // A list whose first element is a big banner is treated as a banner carousel. Here
                // index picks the banner: index 2 of 3 returns the third banner's video, and index
                // 3 returns null.
                if (content.size > 0 && content[0] is BigBannerBlockContent) {
                    if (index < 0 || content.size <= index) {
                        return@listenRecyclerViewScrollVideoPlay null
                    }
                    return@listenRecyclerViewScrollVideoPlay (content[index] as BigBannerBlockContent).banner.videoInfo
                }
            }
            // Any other content type has no video to play.
            null
        }

        // Fires on every loadCount update, including each refresh where the value is unchanged, so
        // the player is reset whenever the list reloads.
        getViewModel().loadCount.observe(viewLifecycleOwner, { pages ->
            mListVideoPlayManager?.reset()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container)
    }

    /**
     * The block and view are passed to ApkChannelReader.clickActions, and the position is only
     * logged.
     */
    override fun onItemClick2(view: View?, t: BaseBlock<*>?, postion: Int) {
        Timber.d("onItemClick() called with: view = [$view], t = [$t], position = [$postion]")
        ApkChannelReader.clickActions(this, view, t)
    }

    /**
     * Only pauses playback and scrolls to the top, without reloading data; requireView throws if
     * no view exists.
     */
    override fun refresh() {
        mListVideoPlayManager?.pause()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {}
}
