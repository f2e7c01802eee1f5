package com.normevo.box.module.person.comment

import android.os.Bundle
import android.view.View
import com.normevo.box.R
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.common.lib.ui.binding.ext.adapter
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.list.BaseListFragment
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonCommentListFragment : BaseListFragment() {

  override val adapter: DataBindingAdapter<CommentInfo> =
       adapter(19, R.layout.item_person_comment, 12)

  override val mViewModel: BaseViewModel
       by viewModel<PersonCommentListViewModel> { parametersOf() }

  override fun hasTopBar(): Boolean = false

  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    (mViewModel as PersonCommentListViewModel).refresh()
  }

  override fun bindCommentItem(view: View?, item: Any, position: Int) {
    val data = item as CommentInfo
    when (view?.id) {
      R.id.threadSummary -> {
        data.forumBoardThread?.id?.let { forumBoardId ->
          val launcher = FragmentLauncher(this)
          launcher.withParam("", forumBoardId)
          launcher.withParam("scroll_comment", false)
          launcher.launch(ForumThreadDetailFragment::class.java)
        }
      }
    }
  }
}
