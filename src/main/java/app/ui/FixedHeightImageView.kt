/*
 * Sizes an image view so that one fixed dimension stays set and the other follows the drawable's
 * aspect ratio, with width taking precedence. Each setter ignores non-positive values and
 * reapplies the current drawable to recompute the layout. Styled attributes are read first and the
 * constructor values second.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.Styleable
import logging.core.Logger

class FixedHeightImageView(context: Context, fixedWidth: Int = 0, fixedHeight: Int = 0) : AppCompatImageView(context) {

    var mFixedWidth: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                drawable.let { setImageDrawable(it) }
            }
        }
    var mFixedHeight: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                drawable.let { setImageDrawable(it) }
            }
        }

    init {
        context.obtainStyledAttributes(null, Styleable.FixedOneSizeImageView).apply {
            mFixedWidth = getDimensionPixelSize(1, 0)
            mFixedHeight = getDimensionPixelSize(0, 0)
            recycle()
        }

        // Zero arguments leave the styled values in place, because the setters drop non-positive
        // input.
        this.mFixedWidth = fixedWidth
        this.mFixedHeight = fixedHeight

    }

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.apply {
            Logger.debug("setImageDrawable,width-height:${intrinsicWidth}-${intrinsicHeight}")
            if (mFixedWidth > 0) {
                layoutParams.width = mFixedWidth
                // A fixed width of 300 with a 600x400 drawable gives a height of 300*400/600 =
                // 200.
                layoutParams.height = mFixedWidth * intrinsicHeight / intrinsicWidth
            } else if (mFixedHeight > 0) {
                layoutParams.height = mFixedHeight
                layoutParams.width = mFixedHeight * intrinsicWidth / intrinsicHeight
            }
        }
        super.setImageDrawable(drawable)
    }
}
