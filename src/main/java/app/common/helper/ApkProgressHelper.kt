package app.common.helper

import android.content.Context
import app.base.list.holder.DataBindingAdapter
import app.base.list.holder.ItemClickCallback
import app.image.ListDiffUtil
import com.peldevia.base.arch.list.BaseListFragment
import app.util.ApkProgressHelper as Toasts

/** A list page's one-layout adapter, and its short hints. */
object ApkProgressHelper {

    /** Items bind to variable [itemVariableId], the page (its clicks) to [listenerVariableId]; a list page also retries its next page. */
    @JvmStatic
    fun <T> createAdapter(
        owner: ItemClickCallback<T>,
        itemVariableId: Int,
        layoutId: Int,
        listenerVariableId: Int = 0
    ): DataBindingAdapter<T> =
        object : DataBindingAdapter<T>(ListDiffUtil.createItemCallback(), itemVariableId, listenerVariableId, null, owner,
            (owner as? BaseListFragment<*, *, *>)?.getRetryClickListener()) {
            override fun getLayoutId(viewType: Int): Int = layoutId
        }

    @JvmStatic
    fun showHint(context: Context, message: CharSequence) = Toasts.toast(context, message)
}
