/*
 * Forwards a row click, with the bound item and the holder's current adapter position, to the
 * adapter's itemListener. Kind 0 is set on the row root and kind 1 is handed to the layout; both
 * make the same call. Any other kind throws when clicked.
 */
package com.peldevia.base.arch.list.adapter

import android.view.View
import app.base.list.holder.BindingViewHolder

/*
* kind 为 0 时用于条目根视图，为 1 时用于绑定变量
* */
class ItemClickListener<T>(
    private val kind: Int,
    private val adapter: BaseAdapter<T, *>,
    private val item: T,
    private val holder: BindingViewHolder<*>

) : View.OnClickListener {

    override fun onClick(v: View) {


        when (kind) {
            0 -> {
                adapter.itemListener?.onItemClick2(
                    v,
                    item,
                    holder.adapterPosition
                )
            }
            1 -> adapter.itemListener?.onItemClick2(v, item, holder.adapterPosition)
            else -> throw NullPointerException()
        }
    }

}
