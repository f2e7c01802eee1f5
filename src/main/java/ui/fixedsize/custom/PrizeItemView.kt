/*
 * Draws one prize cell into an offscreen cache bitmap, which each onDraw then copies to the
 * screen. Setting mPrize starts an asynchronous Glide load when it has an image key. The load
 * stores the bitmap and invalidates, so the next draw paints it below the centred label. A prize
 * with no image key gets the thanks drawable instead. onMeasure must run before onDraw, because
 * both cache fields are lateinit.
 */
package ui.fixedsize.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import app.image.DimenCache
import com.normevo.box.R
import com.normevo.box.data.adapter.toImageUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import util.px

class PrizeItemView(context: Context) : View(context, null, 0) {

    private val mPrizePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = textColor
            textSize = this@PrizeItemView.textSize
            textAlign = Paint.Align.CENTER
        }
    }

    var mPrize: Pair<String?, String>? = null
        set(value) {
            // A null prize is ignored, so the previous prize stays.
            if (value != null) {
                field = value
                if (value.first != null) {
                    Glide.with(context).asBitmap().load(value.first!!.toImageUrl()).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            this@PrizeItemView.prizeBitmap = resource
                            invalidate()
                        }
                    })
                }
            }
        }

    private var textColor = Color.parseColor("#E7003E")
    private var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    init {
        // DimenCache.dp20 is shared and filled once. This init block runs before textY's
        // initializer, so textY never reads zero.
        if (DimenCache.dp20 == 0) {
            DimenCache.dp20 = context.px(20)
        }
    }

    private val paint = Paint()

    private var thanksBitmap: Bitmap? = (resources.getDrawable(R.drawable.thanks) as BitmapDrawable).bitmap
    private val textY = DimenCache.dp20 * 1.5f

    private var prizeBitmap: Bitmap? = null

    private lateinit var mCacheBitmap: Bitmap
    private lateinit var mCacheCanvas: Canvas
    private var drawn = false

    override fun onDraw(canvas: Canvas) {
        // drawn is set only after an image is painted. Until then, each draw clears the cache and
        // paints the text again.
        if (!drawn) {
            mPrize?.apply {
                mCacheBitmap.eraseColor(Color.TRANSPARENT)
                // With CENTER alignment, a measured width of 200 puts the text's centre at x =
                // 100.
                mCacheCanvas.drawText(second, measuredWidth / 2f, textY, mPrizePaint)
                if (first == null) {
                    // A measured width of 200 and an 80px bitmap give left = 60, and the top sits
                    // 20px below textY, e.g. 90 + 20 = 110 when dp20 is 60.
                    mCacheCanvas.drawBitmap(thanksBitmap!!, (measuredWidth - thanksBitmap!!.width) / 2f, textY + 20, paint)
                    drawn = true
                } else {
                    if (prizeBitmap != null) {
                        mCacheCanvas.drawBitmap(prizeBitmap!!, (measuredWidth - prizeBitmap!!.width) / 2f, textY + 20, paint)
                        drawn = true
                    }
                }
            }
        }
        canvas?.drawBitmap(mCacheBitmap, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Once a prize image is painted, the cache is kept and no longer reallocated on later
        // measures.
        if (!drawn) {
            mCacheBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            mCacheCanvas = Canvas(mCacheBitmap)
        }
    }
}
