package app.ext

import androidx.annotation.LayoutRes
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.image.ListDiffUtil
import com.peldevia.base.arch.list.BaseListFragment

/**
 * A list page's adapter: every row inflates [layoutId] and binds its item to [itemVariableId];
 * row clicks go to the page (its onItemClick2), and a [clickVariableId] above 0 also hands the
 * row's click listener to the layout; [bindingVars] are set on every row as well.
 */
fun <T : Any> BaseListFragment<*, *, T>.createAdapter(
    itemVariableId: Int,
    @LayoutRes layoutId: Int,
    clickVariableId: Int = 0,
    bindingVars: Map<Int, Any>? = null
): DataBindingAdapter<T> =
    object : DataBindingAdapter<T>(diffCallback, itemVariableId, clickVariableId, bindingVars, this, getRetryClickListener()) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }

/**
 * The same adapter made for a list page passed as [owner].
 */
fun <T : Any> createAdapter(
    owner: BaseListFragment<*, *, T>,
    itemVariableId: Int,
    @LayoutRes layoutId: Int,
    clickVariableId: Int = 0
): DataBindingAdapter<T> = owner.createAdapter(itemVariableId, layoutId, clickVariableId)

/**
 * A one-layout adapter for any page: rows compare as ListDiffUtil's, clicks go to [owner].
 */
fun <T> createAdapter(
    owner: ItemClickCallback<T>?,
    itemVariableId: Int,
    @LayoutRes layoutId: Int,
    clickVariableId: Int = 0
): DataBindingAdapter<T> =
    object : DataBindingAdapter<T>(ListDiffUtil.createItemCallback(), itemVariableId, clickVariableId, null, owner, null) {
        override fun getLayoutId(viewType: Int): Int = layoutId
    }
