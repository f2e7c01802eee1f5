/*
 * Draws horizontal connector lines behind a FrameLayout's children at mid height, leaving a
 * centered 30 dp gap. A left line is drawn when currentIndex is past the first item, and a right
 * line when it is before the last. The left line takes the active color from
 * items[currentIndex].isActive and the right one from the next item's. Setting items or
 * currentIndex does not redraw by itself.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.normevo.kwhttp.data.task.ListTaskReward
import core.util.DensityUtils

class SignProgressFrameLayout : FrameLayout {
    private var activePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var inactivePaint: Paint
    private var gapWidth = 0
    var items: List<ListTaskReward>? = null
    var currentIndex = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (measuredWidth > 0) {
            items?.let {
                val count = it.size
                if (count == 0) return

                // With the default currentIndex of -1, the left line is skipped and the right line
                // follows items[0]; with 5 items and index 4, only the left line is drawn.
                val drawStart = currentIndex > 0
                val drawEnd = currentIndex < items!!.size - 1
                val startActive = if (currentIndex > 0) items!![currentIndex].isActive else false
                val endActive = if (currentIndex + 1 < count) items!![currentIndex + 1].isActive else false

                // draw
                if (canvas != null) {
                    // Example: width 400 and a 90 px gap give a left line from 0 to 155 and a
                    // right line from 245 to 400.
                    val startX = (measuredWidth - gapWidth) / 2
                    val centerY = (measuredHeight / 2).toFloat()
                    val endX = measuredWidth - startX
                    val stopX = measuredWidth

                    if (drawStart) {
                        canvas.drawLine(
                            0f,
                            centerY,
                            startX.toFloat(),
                            centerY,
                            if (startActive) activePaint else inactivePaint
                        )
                    }


                    if (drawEnd) {
                        canvas.drawLine(
                            endX.toFloat(),
                            centerY,
                            stopX.toFloat(),
                            centerY,
                            if (endActive) activePaint else inactivePaint
                        )
                    }
                }
            }
        }
    }

    init {
        activePaint.color = 0xfff8d849.toInt()
        activePaint.strokeWidth = DensityUtils.dp2px(context, 2).toFloat()
        // The copy keeps the stroke width and antialiasing; only the color differs.
        inactivePaint = Paint(activePaint)
        inactivePaint.color = 0xffcccccc.toInt()
        gapWidth = DensityUtils.dp2px(context, 30)

        // ViewGroups skip onDraw by default; this turns it on.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 宽度与父布局不一致时，请求重新布局
        if (changed && right - left != (parent as View).measuredWidth) {
            requestLayout()
        }
    }
}
