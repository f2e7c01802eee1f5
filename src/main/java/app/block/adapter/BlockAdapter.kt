/*
 * Concrete block list adapter whose view type for each ordinary row is the hash code of the item's
 * type, which the parent turns into a layout.
 */
package app.block.adapter

import app.base.list.ListDiffCallback
import app.base.list.callback.RetryListener
import app.base.list.holder.ItemClickCallback
import com.normevo.box.data.bean.block.BaseBlock
import com.peldevia.base.arch.list.BaseListFragment

class BlockAdapter(source: ListDiffCallback<BaseBlock<*>>, variableId: Int, layoutId: Int = 0, bindingVars: Map<Int, Any>? = null, itemClickCallback: ItemClickCallback<BaseBlock<*>>? = null, retryListener: RetryListener? = null) : BlockListAdapter<BaseBlock<*>>(source, variableId, layoutId, bindingVars, itemClickCallback, retryListener) {

    /**
     * Lets a list fragment act as the diff source, the click callback and the retry listener.
     */
    constructor(
        fragment: BaseListFragment<*, *, BaseBlock<*>>
    ) : this(fragment.diffCallback, 19, 12, null, fragment, fragment.getRetryClickListener())

    override fun getItemType(position: Int): Int {
        return getItem(position).type.hashCode()
    }
}
