/*
 * Draws a skeleton placeholder: from the top it repeats a header rectangle followed by columnCount
 * bars until the view's height is filled, with sizes and colors taken from XML attributes. Bar
 * widths live in the public bars list, each paired with a random speed from getRandomSpeed, which
 * depends on the measured width. onDraw only reads widths and appends entries for bars it reaches
 * for the first time, so widths changed elsewhere show on the next draw. A BounceStepRunnable
 * holding this view is posted from the constructor.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.normevo.box.R
import app.ui.BounceStepRunnable
import kotlin.random.Random

class ContentLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var itemHeight = 80
    private var itemWidth = 280
    private var barHeight = 60
    private var minBarWidth = 180
    private var itemSpacing = 30
    private var columnCount = 3
    private var rowSpacing = 90
    private var backgroundColor = Color.parseColor("#ffffff")
    private var topBarColor = Color.parseColor("#fafafa")
    private var barColor = Color.parseColor("#fafafa")
    /**
     * Used both as the left edge of every rectangle and as the y where drawing starts.
     */
    private var startX = 0

    private val topPaint = Paint()
    private val barPaint = Paint()

    /**
     * Entries persist across draws; first is the drawn bar width, starting at minBarWidth, and
     * second is the speed.
     */
    val bars = arrayListOf<MutablePair<Int, Int>>()

    init {
        // Attributes are read by raw index into the ContentLoadingView styleable, each falling
        // back to the default above when unset.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ContentLoadingView)
        itemHeight = a.getDimensionPixelSize(9, itemHeight)
        itemWidth = a.getDimensionPixelSize(10, itemWidth)
        barHeight = a.getDimensionPixelSize(2, barHeight)
        minBarWidth = a.getDimensionPixelSize(3, minBarWidth)
        itemSpacing = a.getDimensionPixelSize(4, itemSpacing)
        rowSpacing = a.getDimensionPixelSize(6, rowSpacing)
        columnCount = a.getInt(5, columnCount)
        backgroundColor = a.getColor(0, backgroundColor)
        topBarColor = a.getColor(8, topBarColor)
        barColor = a.getColor(1, barColor)
        startX = a.getDimensionPixelSize(7, startX)
        a.recycle()

        topPaint.color = topBarColor
        topPaint.isAntiAlias = true
        barPaint.color = barColor
        barPaint.isAntiAlias = true
        // Queued through the view, so the runnable runs on the UI thread.
        postDelayed(BounceStepRunnable(this), 17)
    }

    companion object {
        @JvmStatic
        fun randomSpeedOf(view: ContentLoadingView): Int {
            return view.getRandomSpeed()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.drawColor(backgroundColor)
        // Each group is one top bar followed by columnCount bars
        var isTopBar = false
        var count = 0
        var y = startX
        // With the defaults and startX 0, one group takes 80+30 + 60+30 + 60+30 + 60+90 = 440 px.
        // At height 1000, groups start at y 0, 440 and 880, and the last group fits one bar at y
        // 990, so bars holds 7 entries.
        while (y < measuredHeight) {
            if (isTopBar) {
                // A new bar gets an entry the first time its slot is reached, so count never
                // passes bars.size and the check below always holds.
                if (count == bars.size) {
                    bars.add(MutablePair(minBarWidth, getRandomSpeed()))
                }

                if (count < bars.size) {
                    canvas?.drawRect(startX.toFloat(), y.toFloat(), startX + bars[count].first.toFloat(),
                        (barHeight + y).toFloat(),
                        barPaint)
                    count++
                    if (count % columnCount == 0) {
                        // columnCount must be positive, since it is the divisor above.
                        y += barHeight + rowSpacing
                        isTopBar = false
                    } else {
                        y += barHeight + itemSpacing
                    }
                }
            } else {
                canvas?.drawRect(startX.toFloat(),
                    y.toFloat(),
                    (startX + itemWidth).toFloat(),
                    (itemHeight + y).toFloat(),
                    topPaint)
                isTopBar = true
                y += itemHeight + itemSpacing
            }
        }
    }

    /**
     * Free width 1080 - 0 - 180 = 900 gives nextInt(15, 31), so 15..30. Free width below 29 px
     * makes both bounds equal or reversed, so the upper bound is then kept one above the lower.
     */
    private fun getRandomSpeed() = Random.nextInt((measuredWidth - startX - minBarWidth) / 58,
        maxOf((measuredWidth - startX - minBarWidth) / 29, (measuredWidth - startX - minBarWidth) / 58 + 1))

    /**
     * Consumes every touch, so gestures end here instead of reaching parent handlers.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    data class MutablePair<O, T>(var first: O, var second: T)

    /** How far from the right edge a bar stops growing (the start inset). */
    val rightMargin: Int get() = startX

    /** The narrowest a bar gets. */
    val leftBound: Int get() = minBarWidth
}
