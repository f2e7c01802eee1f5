package app.image

import app.base.list.KeyedItem
import app.base.list.ListDiffCallback

/**
 * Item callbacks for list adapters: items are the same when equal, and their contents the same
 * when both are keyed items with equal keys (anything else is rebound).
 */
object ListDiffUtil {

    @JvmStatic
    fun <T> createItemCallback(): ListDiffCallback<T> = object : ListDiffCallback<T>() {
        override fun compareLists(oldList: List<T>, newList: List<T>) {
        }

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem is KeyedItem && newItem is KeyedItem && oldItem.key == newItem.key
    }
}
