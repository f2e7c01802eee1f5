package app.client.core.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shows the pages beside the current one shrunk to [scale] and moved [offset] pixels towards it,
 * so their edges peek in on both sides.
 */
class ScalePageTransformer(private val scale: Float, private val offset: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val pageScale = scale + (1 - scale) * (1 - distance)
        page.scaleX = pageScale
        page.scaleY = pageScale
        page.translationX = -position.coerceIn(-1f, 1f) * offset
    }
}
