@file:JvmName("Adapters")

package app.ext

import androidx.annotation.LayoutRes
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.image.ListDiffUtil

/**
 * A list adapter of one row layout: each row binds its item to [itemVariableId] and, when there is
 * a click callback, a click listener to [listenerVariableId].
 */
fun <T> createAdapter(itemVariableId: Int, @LayoutRes layoutId: Int, listenerVariableId: Int = 0): DataBindingAdapter<T> =
    createAdapter(null, itemVariableId, layoutId, listenerVariableId)

/**
 * As above; an [owner] that is an ItemClickCallback hears the row clicks.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createAdapter(owner: Any?, itemVariableId: Int, @LayoutRes layoutId: Int, listenerVariableId: Int = 0): DataBindingAdapter<T> =
    object : DataBindingAdapter<T>(
        ListDiffUtil.createItemCallback(),
        itemVariableId,
        listenerVariableId,
        null,
        owner as? ItemClickCallback<T>
    ) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
