/*
 * Base bottom-sheet popup that shows a fixed list of items in a RecyclerView. Subclasses give the
 * row layout for each view type and handle taps; the shared adapter calls back into these
 * overridable methods. The RecyclerView is found, given its layout manager and adapter, and filled
 * with the constructor's list only in initPopupContent.
 */
package app.ui.popup.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.image.ListDiffUtil
import com.normevo.box.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部列表弹窗
 */
abstract class BottomListPopup<T>(context: Context, private val dataList: List<T>) : BottomPopupView(context) {
    /**
     * Assigned only in initPopupContent(). Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    /**
     * Built during construction, before the RecyclerView exists. Its click callback forwards
     * onItemClick2 to this popup's onItemClick, so subclasses override onItemClick instead.
     */
    val mAdapter: DataBindingAdapter<T> = object : DataBindingAdapter<T>(ListDiffUtil.createItemCallback(), 19, 12, null, object : ItemClickCallback<T> {
        override fun onItemClick2(view: View, data: T, position: Int) {
            this@BottomListPopup.onItemClick(view, data, position)
        }
    }) {

        override fun getLayoutId(viewType: Int): Int {
            return this@BottomListPopup.getItemLayout(viewType)
        }
    }

    abstract fun getItemLayout(viewType: Int): Int

    override fun getImplLayoutId(): Int {
        return R.layout.layout_base_bottom_list
    }

    /**
     * The default does nothing when a row is tapped.
     */
    open fun onItemClick(view: View, data: T, position: Int) {

    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The !! throws if layout_base_bottom_list has no view with the recyclerView id.
        mRecyclerView = bottomPopupContainer.findViewById(R.id.recyclerView)!!
        mRecyclerView.run {
            layoutManager = this@BottomListPopup.getLayoutManager()
            adapter = this@BottomListPopup.mAdapter
        }
        mAdapter.submitList(dataList)
    }
}
