/*
 * Lists a user's comments through a data-binding adapter over item_person_comment. The model gets
 * this fragment's arguments through Koin, and loading starts in initViews. Tapping a comment's
 * thread summary opens that thread's detail screen.
 */
package com.normevo.box.module.person.comment

import android.os.Bundle
import android.view.View
import com.normevo.box.R
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.databinding.FragmentListBinding
import app.ext.createAdapter as adapter
import app.person.comment.PersonCommentListViewModel
import com.peldevia.base.arch.list.BaseListFragment
import app.base.list.holder.DataBindingAdapter
import app.base.util.FragmentLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PersonCommentListFragment : BaseListFragment<FragmentListBinding, PersonCommentListViewModel, CommentInfo>() {

  private val adapter: DataBindingAdapter<CommentInfo> =
       adapter(19, R.layout.item_person_comment, 12)

  override fun getAdapter() = adapter

  private val mViewModel: PersonCommentListViewModel
       by viewModel<PersonCommentListViewModel> { parametersOf(arguments) }

  override fun getViewModel() = mViewModel

  override val hasTopBar: Boolean get() = false

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    super.initViews(view, savedInstanceState)
    // Starts the first load once the list views exist.
    mViewModel.refreshData()
  }

  override fun onViewDestroyed() {
  }

  override fun onItemClick2(view: View, item: CommentInfo, position: Int) {
    val data = item as CommentInfo
    // Only clicks on the threadSummary view are handled, and other views in the row do nothing.
    when (view?.id) {
      R.id.threadSummary -> {
        // If the comment has no thread, or the thread has no id, nothing opens.
        data.forumBoardThread?.id?.let { forumBoardId ->
          val launcher = FragmentLauncher(this)
          launcher.withParam("id", forumBoardId)
          // Opens the detail screen without scrolling to its comments.
          launcher.withParam("scroll_comment", false)
          launcher.launch(ForumThreadDetailFragment::class.java)
        }
      }
    }
  }
}
