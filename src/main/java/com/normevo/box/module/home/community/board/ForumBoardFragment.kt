/*
 * Shows a forum board screen. It lets the layout draw under a translucent status bar, pads the
 * toolbar by the status bar height, and builds one tab per board tag when board data arrives. Koin
 * creates the view model with the fragment's arguments, and it is bound into the layout and into
 * every tag's binding. Navigation clicks, app bar offset changes, page changes and tag clicks go
 * to listener objects that receive this fragment. A separate observer recomputes nonAdminLiveData
 * each time the selected tag changes.
 */
package com.normevo.box.module.home.community.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import e.q.lifecycle.page.ViewModelFragment
import app.common.util.android.ext.context.toast
import app.home.community.board.BoardAppBarListener
import app.home.community.board.BoardPageChangeListener
import app.home.community.board.BoardRefreshClickListener
import app.home.community.board.BoardTagClickListener
import app.home.community.board.BoardTagPagerAdapter
import com.normevo.box.databinding.FragmentForumBoardBinding
import com.normevo.box.databinding.LayoutForumBoardTagBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_forum_board.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForumBoardFragment : ViewModelFragment<FragmentForumBoardBinding, ForumBoardViewModel>() {

    companion object

    /**
     * Koin passes the fragment's arguments Bundle as the view model's construction parameter.
     */
    private val mViewModel by viewModel<ForumBoardViewModel> { parametersOf(arguments) }

    override val hasTopBar: Boolean
        get() = false

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        mViewBinding.lifecycleOwner = this

        mViewBinding.viewModel = mViewModel

        mViewBinding.component = this

        // The immersive system UI flags are applied only while the fragment has an activity with a
        // window. Otherwise the default system UI stays.
        if (activity != null && activity!!.window != null) {
            QMUIStatusBarHelper.translucent(activity)
            val window = activity!!.window
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        toolbar.setNavigationOnClickListener(BoardRefreshClickListener(this))

        // The layout now extends under the status bar, so top padding equal to its height keeps
        // the toolbar content below it.
        toolbar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)

        appBarLayout.addOnOffsetChangedListener(BoardAppBarListener(this))

        // Each emission installs a new BoardTagPagerAdapter, registers a page-change listener and
        // appends one custom tab per forumBoardTag entry. A null tag list adds no tabs.
        mViewModel.boardLiveData.observe(this) { forumBoard ->
            viewPager.adapter = BoardTagPagerAdapter(
                this,
                childFragmentManager,
                1
            )
            viewPager.addOnPageChangeListener(BoardPageChangeListener(this))
            val list = mViewModel.boardLiveData.value!!.forumBoardTag
            if (list != null) {
                for (tag in list) {
                    val tab = tabLayout.newTab()
                    // Each tab wraps a tag layout bound to its own tag and to the shared
                    // selected-tag LiveData, so its appearance can follow the current selection.
                    tab.view = tabLayout.TabView(context!!).apply {
                        val tagItemBinding = LayoutForumBoardTagBinding.inflate(
                            LayoutInflater.from(context),
                            tabLayout,
                            false
                        ).apply {
                            lifecycleOwner = this@ForumBoardFragment
                            viewModel = tag
                            selectTag = this@ForumBoardFragment.mViewModel.tagLiveData

                        }

                        addView(tagItemBinding.root)
                        // The listener receives the tag, the whole tag list and the fragment, so
                        // tag selection is handled outside this class.
                        setOnClickListener(BoardTagClickListener(tag, list, this@ForumBoardFragment))
                    }
                    tabLayout.addTab(tab)

                }
            }

        }

        // 版块和标签都不是管理员时为 true
        mViewModel.tagLiveData.observe(this) { tag ->
            mViewModel.nonAdminLiveData.value =
                !(mViewModel.boardLiveData.value?.isAdmin ?: true) && !(tag?.isAdmin ?: true)
        }
    }

    /**
     * Callback for a finished follow request. When isFollow is anything but 1, it shows the toast
     * 取消关注成功. When isFollow is 1, the toast message is empty.
     */
    class FollowResultAction(
        private val fragment: ForumBoardFragment,
        private val isFollow: Int
    ) :
        () -> Unit {

        override fun invoke() {
            val message = if (isFollow == 1) "" else "取消关注成功"
            fragment.toast(message)
        }
    }

    override fun getViewModel() = mViewModel

    /**
     * Re-declared public so code outside the fragment can call it. It only delegates to the
     * superclass.
     */
    public override fun finishActivity() {
        super.finishActivity()
    }

}
