/*
 * A ScrollView that calls scrollCallback each time its vertical scroll offset moves more than 100
 * px from a stored reference; the reference moves to each offset that fires, and a touch-down
 * resets it to the touch's y position.
 */
package com.normevo.box.module.thread.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import timber.log.Timber

class ListenRecyclerViewScrollVideoScrollView : ScrollView {
    private var startY = 0
    private val scrollThreshold = 100

    var scrollCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        Timber.d("onScrollChanged, t: $t, oldt: $oldt, startY: $startY")
        // With startY 0, an offset of 150 fires and stores 150; a following 220 differs by only
        // 70, so nothing fires.
        if (Math.abs(t - startY) > scrollThreshold) {
            startY = t
            scrollCallback?.invoke()
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            startY = ev.y.toInt()
        }
        return super.onTouchEvent(ev)
    }
}
