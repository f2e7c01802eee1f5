/*
 * Shows a board's tags as a selectable list, limits the selection to three, and returns the chosen
 * tags to the screen that opened it. start opens it with a board id in the arguments, and the view
 * model reads that id to load pages. Item clicks flip each tag's selected flag and keep
 * selectedTags in step. The top-bar submit button collects the flagged items from the loaded list
 * and finishes the activity with them as its result.
 */
package com.normevo.box.module.select.tag

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.normevo.box.R
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.databinding.FragmentListBinding
import com.peldevia.base.arch.list.BaseListFragment
import app.base.util.FragmentLauncher
import app.base.list.holder.DataBindingAdapter
import app.ext.createAdapter as bindingAdapter
import app.common.util.android.ext.context.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 版块的标签
 */
class TagSelectFragment : BaseListFragment<FragmentListBinding, TagSelectViewModel, ForumBoardTag>() {

    /**
     * The fragment arguments are passed to the view model as a constructor parameter, so the board
     * id put by start reaches its loadData.
     */
    private val mViewModel: TagSelectViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = mViewModel

    // 19: data binding variable id of the item layout
    private val adapter: DataBindingAdapter<ForumBoardTag> =
        bindingAdapter(19, R.layout.item_tag)

    override fun getAdapter() = adapter

    private val selectedTags: MutableSet<ForumBoardTag> = mutableSetOf()
    override fun onItemClick2(view: View, item: ForumBoardTag, position: Int) {
        (item as ForumBoardTag).apply {
            // An unselected tag is refused once three are held: with three chosen, a click on a
            // fourth only shows a toast. Clicking a tag that is already selected always deselects
            // it, so the limit never blocks removal.
            if (selectedTags.size >= 3 && !selected.get()) {
                requireActivity().toast("最多选择三个标签")
            } else {
                selected.set(selected.get().not())
                if (selected.get()) {
                    selectedTags.add(this)
                } else {
                    selectedTags.remove(this)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topBar?.run {
            setTitleGravity(Gravity.CENTER)
            setTitle("")
            addRightTextButton(
                "",
                R.id.submit
            ).setOnClickListener {
                // The result is built from the selected flags on the loaded items, not from
                // selectedTags.
                val tagList = mViewModel.itemsLiveData.value?.filter {
                    it.selected.get()
                }
                activity?.run {
                    val intent = Intent().apply {
                        putParcelableArrayListExtra("tag_list", tagList as ArrayList<ForumBoardTag>)
                    }
                    // -1 is Activity.RESULT_OK, so the caller receives the tag_list extra as a
                    // successful result.
                    setResult(-1, intent)
                    finish()
                }
            }
        }
        mViewModel.loadFirstPage()
        mViewBinding.lifecycleOwner = this
    }

    override fun onViewDestroyed() {
    }

    companion object {
        fun start(fragment: Any, boardId: Int) {
            FragmentLauncher(fragment).apply {
                put("", boardId)
                // The opening screen receives the returned tag list under this request code.
                requestCode = 101
            }.launch(TagSelectFragment::class.java)
        }
    }
}
