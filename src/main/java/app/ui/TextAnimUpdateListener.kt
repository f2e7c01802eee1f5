package app.ui

import android.animation.ValueAnimator
import com.normevo.box.widget.NumberChangeAnimTextView

/**
 * Shows each integer frame of the animation as the view's text, and clears lastValue once a frame
 * equals it.
 */
internal class TextAnimUpdateListener(private val textView: NumberChangeAnimTextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an animator that produces Int values, or this cast throws.
        val value = animation.animatedValue as Int
        textView.text = value.toString()
        if (textView.lastValue != null && value == textView.lastValue) {
            // 如果目前的值已经等于 lastValue,则清掉 lastValue
            textView.lastValue = null
        }
    }
}
