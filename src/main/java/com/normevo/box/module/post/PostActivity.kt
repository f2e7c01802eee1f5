/*
 * Shows the PostCreateViewModel's PostContent items in a single list with no paging and no
 * pull-to-refresh. The media picker's results are appended as image or video items, and the view
 * model is notified once per batch. Each new item takes its id from the view model's counter,
 * which counts down one step per item, so items added in the same batch get different ids.
 */
package com.normevo.box.module.post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.image.ListDiffUtil
import app.post.PostAdapter
import app.post.PostCreateViewModel
import com.normevo.box.data.bean.post.PostContent
import com.normevo.box.databinding.ActivityPostBinding
import com.normevo.box.engine.MatisseImageEngine
import com.peldevia.base.arch.list.BaseListActivity
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The plain post editor: a text block and the pictures or videos picked with the tool bar.
 */
class PostActivity : BaseListActivity<ActivityPostBinding, PostCreateViewModel, PostContent>() {

    /**
     * An empty Bundle stands in when the intent has no extras, so the view model always receives a
     * bundle.
     */
    private val mViewModel: PostCreateViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }

    override fun getViewModel() = mViewModel

    private val mAdapter by lazy { PostAdapter(this, ListDiffUtil.createItemCallback(), 19, 12, null, this) }

    override fun getAdapter() = mAdapter

    override fun getLoadMoreType() = LoadMoreType.NONE

    override fun canRefresh() = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getBinding().lifecycleOwner = this
        getBinding().viewModel = mViewModel
        getBinding().component = this
        // A single load fills the list, since load-more is NONE and refresh is turned off.
        mViewModel.loadFirstPage()
    }

    /** The tool bar: pictures (1001) or videos (1002) through the media picker. */
    fun onClickView(view: View) {
        when (view) {
            getBinding().btImg -> Matisse.from(this).choose(MimeType.ofImage()).showSingleMediaType(true)
                .imageEngine(MatisseImageEngine()).forResult(1001)
            getBinding().btVideo -> Matisse.from(this).choose(MimeType.ofVideo()).showSingleMediaType(true)
                .imageEngine(MatisseImageEngine()).forResult(1002)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, so super's handling alone applies
        // to them.
        if (resultCode != Activity.RESULT_OK || (requestCode != 1001 && requestCode != 1002)) {
            return
        }
        val type = if (requestCode == 1001) "image" else "video"
        // When obtainResult gives null, nothing is added. Otherwise every picked URI becomes its
        // own item, typed by the request code.
        Matisse.obtainResult(data)?.forEach { uri ->
            mViewModel.items.add(PostContent(type, mViewModel.counter.getAndDecrement(), localUri = uri))
        }
        // The view model is notified once, after the whole batch has been added.
        mViewModel.notifyItems()
    }

    override fun onItemClick2(view: View, item: PostContent, position: Int) {
    }
}
