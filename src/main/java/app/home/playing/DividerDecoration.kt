/*
 * Draws a thin strip under each "playing" row that is directly followed by another playing row,
 * using BlockAdapter.playingViewType to recognise such rows. getItemOffsets reserves height pixels
 * below those rows and onDraw paints a rectangle into exactly that gap, so both go through
 * shouldDrawDivider to stay in step. Colour, height and left inset are copied from a DividerConfig
 * once, at construction.
 */
package app.home.playing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val config: DividerConfig) : RecyclerView.ItemDecoration() {

    private val color = config.color
    private val height = config.height
    private val leftInset = config.leftInset
    /**
     * Unlike the other insets this one is fixed and cannot be set through DividerConfig.
     */
    private val rightInset = 0
    /**
     * The colour is set once here, so changing the config after construction does not repaint
     * dividers.
     */
    private val paint = Paint().apply { color = this@DividerDecoration.color }

    // A divider goes only between two consecutive "playing" items
    private fun shouldDrawDivider(adapter: RecyclerView.Adapter<*>, position: Int): Boolean {
        if (adapter.getItemViewType(position) == BlockAdapter.playingViewType) {
            val next = position + 1
            // The last adapter item never gets a divider because it has no next item to compare
            // with.
            return if (next < adapter.itemCount) adapter.getItemViewType(next) == BlockAdapter.playingViewType else false
        }
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and get no extra offset.
        if (position == RecyclerView.NO_POSITION) return
        parent.adapter?.let {
            if (shouldDrawDivider(it, position)) outRect.bottom = height
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val adapter = parent.adapter ?: return
            // The strip spans from child.bottom to child.bottom + height, the same space reserved
            // in getItemOffsets; with bottom 200 and height 1 it covers 200 to 201.
            if (shouldDrawDivider(adapter, position)) c.drawRect(
                (child.left + leftInset).toFloat(),
                child.bottom.toFloat(),
                (child.right - rightInset).toFloat(),
                (child.bottom + height).toFloat(),
                paint
            )
        }
    }

    class DividerConfig {
        /**
         * The hex literal is a Long because it exceeds Int range, so toInt() turns it into the
         * ARGB int that Paint expects.
         */
        var color: Int = 0xFFEEEEEE.toInt()
        var height: Int = 1
        var leftInset: Int = 0
    }
}
