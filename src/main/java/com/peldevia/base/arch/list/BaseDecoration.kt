/*
 * Sets the horizontal spacing of list items by their place in the adapter: first, middle or last.
 * Items of the load-more footer type get no offsets, and an item directly before a footer counts
 * as last. The spacing value is read by casting this decoration to SpaceItemDecoration, so any
 * concrete subclass must be that type. onDraw classifies each visible child in the same way and
 * reads its decorated bounds into the shared bounds rectangle.
 */
package com.peldevia.base.arch.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpaceItemDecoration
import timber.log.Timber

abstract class BaseDecoration : RecyclerView.ItemDecoration() {

    // position of an item within the list
    enum class ITEM_TYPE {
        first,
        middle,
        last
    }

    /**
     * Reused for every child in onDraw rather than allocated per child, so after a pass it holds
     * the last child's bounds.
     */
    private val bounds: Rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // A negative position means the view has no adapter position yet or is being removed;
        // outRect then keeps whatever super.getItemOffsets set.
        if (position <= -1 || parent.adapter == null) {
            return
        }

        val itemCount = parent.adapter!!.itemCount
        val itemType = parent.adapter!!.getItemViewType(position)
        val lastPosition = parent.getChildAdapterPosition(view)

        // -1000 marks "no next item"; it never equals LOAD_MORE_TYPE, so the final item still
        // becomes last through the itemCount check.
        var nextType = -1000
        if (lastPosition < itemCount - 1) {
            nextType = parent.adapter!!.getItemViewType(position + 1)
        }

        if (lastPosition == -1) {
            return
        }

        if (itemType == LOAD_MORE_TYPE) {
            return
        }

        // Order matters: position 0 is first even when it is also the only item. With 5 items
        // where index 4 has view type 999, position 3 sees nextType 999 and becomes last.
        val itemLocation = when {
            position == 0 ->
                ITEM_TYPE.first
            nextType == LOAD_MORE_TYPE || position == itemCount - 1 ->
                ITEM_TYPE.last
            else ->
                ITEM_TYPE.middle
        }

        // Throws ClassCastException on the first layout pass if the subclass is not a
        // SpaceItemDecoration.
        val decoration = this as SpaceItemDecoration
        Timber.d("getOffset() called with: outRect = [$outRect], itemType = [$itemLocation], position = [$position]")
        // With spacing 20: first gets 20 left and 10 right, middle gets 10 and 10, last gets 10
        // and 20, so items are 20 apart and both outer edges get 20. Integer division makes an odd
        // spacing such as 15 give gaps of 14.
        when (itemLocation) {
            ITEM_TYPE.middle -> {
                outRect.left = decoration.spacing / 2
                outRect.right = decoration.spacing / 2
            }
            ITEM_TYPE.first -> {
                outRect.left = decoration.spacing
                outRect.right = decoration.spacing / 2
            }
            ITEM_TYPE.last -> {
                outRect.left = decoration.spacing / 2
                outRect.right = decoration.spacing
            }
        }

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val adapter = parent.adapter
        if (adapter == null) {
            return
        }

        canvas.save()

        val childCount = parent.childCount
        val itemCount = parent.adapter!!.itemCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // A child without a position ends the whole pass, and the canvas is restored first so
            // save and restore stay paired.
            if (position <= -1) {
                canvas.restore()
                return
            }

            val itemType = parent.adapter!!.getItemViewType(position)

            var nextType = -1000
            if (position < itemCount - 1) {
                nextType = parent.adapter!!.getItemViewType(position + 1)
            }

            if (itemType == LOAD_MORE_TYPE) {
                continue
            }

            val itemLocation = when {
                position == 0 -> ITEM_TYPE.first
                nextType == LOAD_MORE_TYPE || position == itemCount - 1 -> ITEM_TYPE.last
                else -> ITEM_TYPE.middle
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
        }

        canvas.restore()

    }

    companion object {
        // view type of the load-more footer item
        private const val LOAD_MORE_TYPE = 999
    }
}
