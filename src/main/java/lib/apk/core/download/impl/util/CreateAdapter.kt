package lib.apk.core.download.impl.util

import androidx.annotation.LayoutRes
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.image.ListDiffUtil

/**
 * A one-layout list adapter for a page: each row binds its item to [itemVariableId] and, when
 * [listenerVariableId] is given, a click handler to it; row clicks go to the page.
 */
fun <T> ItemClickCallback<T>.createAdapter(
    itemVariableId: Int,
    @LayoutRes layoutId: Int,
    listenerVariableId: Int = 0
): DataBindingAdapter<T> = createAdapter(this, itemVariableId, layoutId, listenerVariableId)

fun <T> createAdapter(
    owner: ItemClickCallback<T>?,
    itemVariableId: Int,
    @LayoutRes layoutId: Int,
    listenerVariableId: Int = 0
): DataBindingAdapter<T> =
    object : DataBindingAdapter<T>(ListDiffUtil.createItemCallback(), itemVariableId, listenerVariableId, null, owner) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
