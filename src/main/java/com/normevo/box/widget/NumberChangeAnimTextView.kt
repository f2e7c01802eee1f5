/*
 * Animates the shown number for 300 ms through a TextAnimUpdateListener when the text first
 * changes from one integer to a different one, while the new text itself is set at once. lastValue
 * is recorded only while the old text is numeric; once it is set, every later setText call skips
 * animation.
 */
package com.normevo.box.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.TextAnimUpdateListener

class NumberChangeAnimTextView : AppCompatTextView {
    var lastValue: Int? = null

    private var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (lastValue == null) {
            val lastScore = this.text.toString().toIntOrNull()
            if (lastScore != null) {
                // Example: setting "15" over "12" gives lastScore 12, lastValue 15 and an
                // animation from 12 to 15. Setting "5" over "5" stores 5 without animating, which
                // still turns off all later animation.
                lastValue = text.toString().toIntOrNull()
            }
            if (lastScore != null && lastValue != null && lastScore != lastValue) {
                animator = ValueAnimator.ofInt(lastScore, lastValue!!).apply {
                    duration = 300
                    addUpdateListener(TextAnimUpdateListener(this@NumberChangeAnimTextView))
                    start()
                }
            }
        }
        super.setText(text, type)
    }

    /**
     * Stops a running animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        animator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        super.onDetachedFromWindow()
    }
}
