package app.ext

import androidx.annotation.LayoutRes
import app.base.list.holder.DataBindingAdapter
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
