/*
 * Adds a "playing" row kind to the block list adapter: items that are not a BaseBlock get
 * playingViewType and the item_playing layout, while blocks get a view type from their type's hash
 * code and their layout from the parent adapter.
 */
package app.home.playing

import app.block.adapter.BlockListAdapter
import com.normevo.box.R
import com.normevo.box.data.bean.block.BaseBlock
import com.peldevia.base.arch.list.BaseListFragment

class BlockAdapter(fragment: BaseListFragment<*, *, Any>) : BlockListAdapter<Any>(fragment) {

    override fun getLayoutId(viewType: Int): Int {
        if (viewType == playingViewType) {
            return R.layout.item_playing
        }
        return super.getLayoutId(viewType)
    }

    override fun getItemType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BaseBlock<*> -> item.type.hashCode()
            else -> playingViewType
        }
    }

    companion object {
        /**
         * DividerDecoration also reads this value to find playing rows, so both classes see the
         * same view type.
         */
        var playingViewType = 9999
    }
}
