/*
 * Shows the boards of one forum as a plain list with no load-more. Tapping a board remembers it
 * and opens tag selection. When that screen returns, the chosen tags and the remembered board
 * become the host activity's result and the activity closes. The list view model is created by
 * Koin from the fragment arguments, so what the list holds depends on the arguments the pager
 * supplies.
 */
package com.normevo.box.module.select.forumboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.normevo.box.R
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.databinding.FragmentListBinding
import com.normevo.box.module.select.tag.TagSelectFragment
import com.peldevia.base.arch.list.BaseListFragment
import com.peldevia.base.arch.list.loadmore.LoadMoreType
import logging.core.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.forumlist.ForumListViewModel
import app.base.list.holder.DataBindingAdapter
import app.base.util.IntentUtils.buildArgs as createBundle
import app.ext.createAdapter

class ForumSelectedInnerFragment : BaseListFragment<FragmentListBinding, ForumListViewModel, ForumBoard>() {

    companion object {

    }

    /**
     * Held only in memory. It is set on click and read when the tag result comes back.
     */
    private var selectedBoard: ForumBoard? = null

    private val viewModelLazy = viewModel<ForumListViewModel> { parametersOf(arguments) }

    private val adapter: DataBindingAdapter<ForumBoard> =
        createAdapter(this, 19, R.layout.item_select_forum)

    override fun getAdapter() = adapter

    override fun initViews(view: View, bundle: Bundle?) {
        super.initViews(view, bundle)
        viewModelLazy.value.loadFirstPage()
        mViewBinding.lifecycleOwner = this
    }

    override val hasTopBar get() = false

    override fun getLoadMoreType() = LoadMoreType.NONE

    /**
     * The board is stored before tag selection opens so onActivityResult can pair it with the
     * returned tags. Nothing happens if the fragment has no activity.
     */
    override fun onItemClick2(view: View, item: ForumBoard, position: Int) {
        item as ForumBoard
        activity?.let {
            selectedBoard = item
            TagSelectFragment.start(this, item.id)
        }
    }

    override fun getViewModel() = viewModelLazy.value

    override fun onViewDestroyed() {

    }

    /**
     * Every result that reaches here closes the host activity, whatever requestCode and resultCode
     * are. Returned tags give RESULT_OK with tags and board, and missing data gives
     * RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val tags = data?.getParcelableArrayListExtra<Parcelable>("tag_list")
        if (tags != null) {
            // These "tag_list" and "board" extras are what the screen that started
            // ForumSelectedActivity with request code 100 receives.
            val bundle = createBundle("tag_list", tags, "board", selectedBoard as Any)
            val currentActivity = activity
            // An activity that is missing or already finishing gets no result. The case is only
            // logged.
            if (currentActivity != null && !currentActivity.isFinishing) {
                if (bundle != null) {
                    val intent = Intent()
                    intent.putExtras(bundle)
                    currentActivity.setResult(Activity.RESULT_OK, intent)
                } else {
                    currentActivity.setResult(Activity.RESULT_OK)
                }
                currentActivity.finish()
            } else {
                Logger.debug("IntentUtils activity is null or is finishing")
            }
        } else {
            val currentActivity = activity
            if (currentActivity != null && !currentActivity.isFinishing) {
                currentActivity.setResult(Activity.RESULT_CANCELED)
                currentActivity.finish()
            } else {
                Logger.debug("IntentUtils activity is null or is finishing")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
