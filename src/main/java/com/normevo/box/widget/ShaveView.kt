/*
 * Scratch card layout: children are centered, and a cover bitmap is drawn over them, taken from
 * the first attribute if it is a BitmapDrawable and otherwise a gray fill. While shaveEnabled,
 * touch strokes build a path that is painted into a mask bitmap and XORed onto the cover in an
 * offscreen layer, making stroked areas transparent. Cover and mask need a measured size, so the
 * children stay uncovered until a sized onMeasure. When a lift leaves the path's bounding box over
 * half the view area, shavedCallback runs and the cover is dropped until resetMask.
 */
package com.normevo.box.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import com.normevo.box.R
import kotlin.math.abs

class ShaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    var lastX = 0f
    var lastY = 0f
    var shaveEnabled = false
    var shaved = false
    var shavedCallback: (() -> Unit)? = null

    private var sourceBitmap: Bitmap? = null

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * Raw pixels, like the 45 px stroke width, so not scaled for screen density.
     */
    private val touchSlop = 10

    private var path = Path()
    private val pathBounds = RectF()
    private val srcRect = Rect()
    private val paint = Paint()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShaveView)
        sourceBitmap = (a.getDrawable(0) as? BitmapDrawable)?.bitmap
        a.recycle()

        paint.isAntiAlias = true
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = 45f
    }

    /**
     * Before the first measure there is no size yet: the mask is then left to onMeasure.
     */
    fun resetMask() {
        shaved = false
        path.reset()
        if (measuredWidth > 0 && measuredHeight > 0) {
            maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
        } else {
            maskBitmap = null
        }
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (shaved || canvas == null || maskBitmap == null) return
        // The offscreen layer limits the XOR to the cover, so children drawn by super.draw stay
        // untouched.
        val saveCount = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), null,
            Canvas.ALL_SAVE_FLAG)

        // 画原图
        canvas.drawBitmap(sourceBitmap!!, null, srcRect, paint)

        // 画路径
        maskCanvas!!.drawPath(path, paint)

        // 画擦除
        paint.xfermode = xfermode
        canvas.drawBitmap(maskBitmap!!, 0f, 0f, paint)
        // The same paint draws the path into the mask on the next frame, so it must be back in
        // normal mode first.
        paint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach {
            // Example: a view 300 wide with a child 200 wide gives left 50; a child wider than the
            // view gets a negative offset.
            val newL = (measuredWidth - it.measuredWidth) / 2
            val newT = (measuredHeight - it.measuredHeight) / 2
            it.layout(newL, newT, newL + it.measuredWidth, newT + it.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The cover is stretched to the current size. The fallback gray cover and the mask are
        // sized once, at the first measure that gives a size; until then nothing is drawn.
        srcRect.set(0, 0, measuredWidth, measuredHeight)
        if (measuredWidth <= 0 || measuredHeight <= 0) return

        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.GRAY)
            }
        }

        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!shaveEnabled) {
            return super.onTouchEvent(event)
        }

        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Starts a new subpath; earlier strokes stay in path until resetMask.
                    path.moveTo(event.x, event.y)
                    lastX = event.x
                    lastY = event.y
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves under 10 px on both axes are ignored without updating the last point,
                    // so small steps add up until one axis reaches 10.
                    if (abs(lastX - event.x) >= touchSlop || Math.abs(lastY - event.y) >= touchSlop) {
                        // The last point is the control point and the midpoint is the end: a move
                        // from (0,0) to (20,10) ends the curve at (10,5), which smooths the
                        // stroke.
                        path.quadTo(lastX, lastY, (event.x + lastX) / 2, (event.y + lastY) / 2)
                        lastX = event.x
                        lastY = event.y
                        invalidate()
                    }
                }
                else -> {
                    // Reached for up, cancel and other actions; the bounds cover all strokes since
                    // the last reset.
                    path.computeBounds(pathBounds, true)
                    // Coverage is judged by bounding box, not by erased pixels: at 1000×800 the
                    // limit is 400000, and one diagonal stroke spanning 700×600 gives 420000 and
                    // passes.
                    if (pathBounds.width() * pathBounds.height() > measuredWidth * measuredHeight / 2) {
                        // The callback runs before shaved is set, and nothing checks shaved here,
                        // so later qualifying lifts call it again.
                        shavedCallback?.invoke()
                        shaved = true
                        invalidate()
                    }
                }
            }
        }

        // Down has already returned true so the view receives the rest of the gesture; other
        // actions return the superclass result.
        return super.onTouchEvent(event)
    }
}
