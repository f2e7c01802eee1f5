/*
 * Adds a divider decoration to a RecyclerView. getItemOffsets reserves the gap beside each item,
 * and onDraw paints the drawable into the same gaps. Both use thickness() and the same first/last
 * rules, so the drawn lines match the reserved space. The divider goes before the first item only
 * with showFirstDivider, and after the last only with showLastDivider.
 */
package app.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R

/**
 * Lines between a list's items (vertical lists: below each item, horizontal: after each item),
 * [size] px thick (the drawable's own size when 0), inset by [leftPadding] at the start;
 * optionally one before the first and one after the last item too.
 */
class DividerItemDecoration(context: Context, val orientation: Int) : RecyclerView.ItemDecoration() {

    var drawable: Drawable = ColorDrawable(context.resources.getColor(R.color.divider_color))
    var size = 0
    var leftPadding = 0
    var showFirstDivider = false
    var showLastDivider = false

    /**
     * size wins when positive; otherwise the drawable's height (vertical) or width is used, and 1
     * pixel when that is not positive. A ColorDrawable reports no intrinsic size, so the default
     * divider is 1 pixel unless size is set.
     */
    private fun thickness(): Int {
        if (size > 0) return size
        val own = if (orientation == RecyclerView.VERTICAL) drawable.intrinsicHeight else drawable.intrinsicWidth
        return if (own > 0) own else 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter the count is 0, so no position equals -1 and no item counts as last.
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0 && showFirstDivider) thickness() else 0
        // For example, with 5 items and showLastDivider false, items 0..3 get a trailing gap and
        // item 4 gets none.
        val after = if (!last || showLastDivider) thickness() else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }

    /**
     * onDraw paints beneath the items, inside the gaps that getItemOffsets reserved.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val t = thickness()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val last = position == (parent.adapter?.itemCount ?: 0) - 1
            if (orientation == RecyclerView.VERTICAL) {
                // leftPadding insets only the start of the line; the end reaches the parent's
                // right padding.
                val left = parent.paddingLeft + leftPadding
                val right = parent.width - parent.paddingRight
                if (position == 0 && showFirstDivider) {
                    // The first divider sits just above the first child, in the space reserved by
                    // its before offset.
                    drawable.setBounds(left, child.top - t, right, child.top)
                    drawable.draw(c)
                }
                if (!last || showLastDivider) {
                    drawable.setBounds(left, child.bottom, right, child.bottom + t)
                    drawable.draw(c)
                }
            } else {
                // In horizontal lists leftPadding insets the line from the top instead.
                val top = parent.paddingTop + leftPadding
                val bottom = parent.height - parent.paddingBottom
                if (position == 0 && showFirstDivider) {
                    drawable.setBounds(child.left - t, top, child.left, bottom)
                    drawable.draw(c)
                }
                if (!last || showLastDivider) {
                    drawable.setBounds(child.right, top, child.right + t, bottom)
                    drawable.draw(c)
                }
            }
        }
    }
}
