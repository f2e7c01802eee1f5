/*
 * Data-binding adapter base for block lists that chooses each row's layout from its view type.
 * getItemViewType keeps the parent's value only when that value is 999, and otherwise asks the
 * subclass through getItemType. getLayoutId maps the resulting number to one of several block
 * layouts.
 */
package app.block.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.ListDiffCallback
import app.base.list.callback.RetryListener
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import com.normevo.box.R
import com.peldevia.base.arch.list.BaseListFragment

/**
 * @see BlockAdapter
 */
abstract class BlockListAdapter<T : Any>(source: ListDiffCallback<T>, variableId: Int, layoutId: Int = 0, bindingVars: Map<Int, Any>? = null, itemClickCallback: ItemClickCallback<T>? = null, retryListener: RetryListener? = null) : DataBindingAdapter<T>(source, variableId, layoutId, bindingVars, itemClickCallback, retryListener) {

    constructor(
        fragment: BaseListFragment<*, *, T>
    ) : this(fragment.diffCallback, 19, 12, null, fragment, fragment.getRetryClickListener())

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        // Every other parent value is replaced, so subclasses decide the type of each ordinary
        // row.
        return if (999 == itemViewType) {
            itemViewType
        } else getItemType(position)
    }

    abstract fun getItemType(position: Int): Int

    // viewType 为 block 类型的 hashCode
    override fun getLayoutId(viewType: Int): Int {
        // Any unlisted type falls back to item_block_parent_common, so a new block type uses the
        // common layout until a case is added here.
        return when (viewType) {
            1292744111 ->
                R.layout.item_block_parent_image_banner

            -212793150 ->
                R.layout.item_block_parent_tag

            -1992885595,
            953223481,
            -284382409 ->
                R.layout.item_block_parent_common

            1792180835,
            -1186837867 ->
                R.layout.item_block_parent_ad_third_part

            else -> R.layout.item_block_parent_common
        }
    }

    /**
     * The empty body adds no per-item binding in this class.
     */
    override fun bindItem(binding: ViewDataBinding, position: Int, item: T) {
    }
}
