/*
 * Binds PublishCommentViewModel to the editor layout and adds a "发布" text button to the top bar
 * that calls publish. Every emission of published shows a success toast and finishes the host
 * activity with RESULT_OK, so the page that opened the editor can tell that a comment was posted.
 */
package com.normevo.box.module.thread.comment

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.common.util.android.ext.context.toast
import com.app.ui.main.comment.publish.PublishCommentViewModel
import com.normevo.box.databinding.FragmentPublishCommentBinding
import e.q.lifecycle.page.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 发表评论: the comment editor of a thread (argument "id"), published from the top bar.
 */
class CommentPublishFragment : ViewModelFragment<FragmentPublishCommentBinding, PublishCommentViewModel>() {

    private val mViewModel: PublishCommentViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = mViewModel

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        // generateViewId gives the button an id that clashes with no other view. Without a top
        // bar, no button is added.
        topBar?.addRightTextButton("发布", View.generateViewId())?.setOnClickListener {
            mViewModel.publish()
        }
        // The emitted value is ignored, so any emission counts as success.
        mViewModel.published.observe(this) {
            toast("发布成功")
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
