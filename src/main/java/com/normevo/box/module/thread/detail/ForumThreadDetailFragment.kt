/*
 * Shows a forum thread's detail page with a paged comment list, backed by a Koin view model that
 * is built from the fragment arguments. start stores the thread and a scroll flag as arguments.
 * initViews starts the first page load, binds the view model and this fragment into the layout,
 * and observes the paging and destroyed state. When destroyed emits true and the view model's
 * scrollToComment is set, a delayed runnable scrolls the nested layout. clickListener handles
 * bound market-app views: it records a stat event and then either opens the app detail page or
 * calls ApkClickHandler.
 */
package com.normevo.box.module.thread.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.FragmentForumThreadDetailBinding
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.utils.ApkClickHandler
import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.peldevia.apk.ApkEngine
import kotlinx.android.synthetic.main.fragment_forum_thread_detail.*
import app.ext.createAdapter
import app.thread.detail.ThreadDetailBaseFragment
import thread.scroll.NestedScrollRunnable
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForumThreadDetailFragment : ThreadDetailBaseFragment<FragmentForumThreadDetailBinding, ForumThreadDetailViewModel, CommentInfo>() {
    companion object {
        /**
         * The two keys become the fragment arguments, which the view model delegate passes to Koin
         * as parameters.
         */
        fun start(fragment: Any, thread: ForumBoardThread, scrollToComment: Boolean = false) {
            FragmentLauncher(fragment).apply {
                put("forum_thread", thread)
                put("scroll_comment", scrollToComment)
            }.launch(ForumThreadDetailFragment::class.java)
        }
    }

    private val commentAdapter: DataBindingAdapter<CommentInfo> = createAdapter(
        19,
        R.layout.item_comment,
        12
    )
    /**
     * Created lazily on first access with the current arguments, so the values put by start must
     * already be set.
     */
    private val mViewModel: ForumThreadDetailViewModel by viewModel { parametersOf(arguments) }
    private val mainApi: MainApi by inject()
    private val apkEngine: ApkEngine by inject()

    override fun getViewModel() = mViewModel
    override fun getAdapter() = commentAdapter
    override val pageName = "ForumThreadDetailFragment"

    override fun onViewDestroyed() {
    }

    override fun onItemClick2(view: View, data: CommentInfo, dataType: Int) {
        when (view.id) {
            else -> {}
        }
    }

    @JvmField
    val clickListener = View.OnClickListener { v ->
        val info = v.getTag(R.id.item_data_tag) as? MarketInfo ?: return@OnClickListener
        // For example, tapping h5_open sends "h5_want_click", picks the h5 type and falls through
        // to handleMarkClick. Tapping app opens the detail page and returns early. Any other id
        // does nothing.
        val type = when (v.id) {
            R.id.open -> {
                StatService.onEvent(context!!, "app_want_click", "", 1, mapOf("" to info.title))
                ApkClickHandler.OpenType.android
            }
            R.id.h5_open -> {
                StatService.onEvent(context!!, "h5_want_click", "", 1, mapOf("" to info.title))
                ApkClickHandler.OpenType.h5
            }
            R.id.app -> {
                StatService.onEvent(context!!, "goto_detail", "", 1, mapOf("" to info.title))
                AppDetailFragment.start(this@ForumThreadDetailFragment, info)
                return@OnClickListener
            }
            else -> return@OnClickListener
        }
        ApkClickHandler.handleMarkClick(this@ForumThreadDetailFragment, info, mainApi, apkEngine, type)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // LiveData passes its latest value to observers added later, so values set during this
        // load reach the observers registered below.
        mViewModel.loadFirstPage()
        mViewBinding.apply {
            this.viewModel = this@ForumThreadDetailFragment.mViewModel
            this.component = this@ForumThreadDetailFragment
            this.lifecycleOwner = this@ForumThreadDetailFragment.viewLifecycleOwner
        }
        topBar?.apply {
            setTitle("")
            setTitleGravity(Gravity.CENTER)
        }
        mViewModel.loadMoreState.observe(this, Observer {
            commentAdapter.setLoadMoreState(it)
        })
        mViewModel.destroyed.observe(this, ContentCallback())
        nestedScrollLayout.apply {
            addOnScrollListener(object : QMUIContinuousNestedScrollLayout.OnScrollListener {
                override fun onScroll(
                    scrollLayout: QMUIContinuousNestedScrollLayout,
                    topCurrent: Int,
                    topRange: Int,
                    offsetCurrent: Int,
                    offsetRange: Int,
                    bottomCurrent: Int,
                    bottomRange: Int
                ) {
                    // Pull-to-refresh is only allowed while the offset is at its start
                    refreshLayoutView?.isEnabled = offsetCurrent == 0
                }

                override fun onScrollStateChange(
                    scrollLayout: QMUIContinuousNestedScrollLayout,
                    newScrollState: Int,
                    fromTopBehavior: Boolean
                ) {
                }
            })
        }
    }

    /**
     * Reacts to the view model's destroyed flag and triggers the scroll to the comments. outer
     * gives NestedScrollRunnable access to the fragment through this callback.
     */
    inner class ContentCallback : Observer<Boolean> {
        val outer: ForumThreadDetailFragment get() = this@ForumThreadDetailFragment

        override fun onChanged(value: Boolean) {
            if (value && mViewModel.scrollToComment) {
                // Runs on the main thread after 300 ms. Nothing happens when value is false or
                // scrollToComment is unset.
                nestedScrollLayout.postDelayed(NestedScrollRunnable(this), 300)
            }
        }
    }
}
