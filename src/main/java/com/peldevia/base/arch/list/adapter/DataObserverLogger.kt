/*
 * Logs each adapter change notification through Timber at debug level, with its positions and,
 * where given, its payload. BaseAdapter registers one of these per adapter, so every notify call
 * it makes shows up in the log. Each override calls super first and only adds a log line, so
 * updates proceed unchanged.
 */
package com.peldevia.base.arch.list.adapter

import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class DataObserverLogger : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        Timber.d("onChanged: ")
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        Timber.d("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        Timber.d("onItemRangeInserted() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
    }

    /**
     * Reports a single move of itemCount items from fromPosition to toPosition.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        Timber.d("onItemRangeMoved() called with: fromPosition = [$fromPosition], toPosition = [$toPosition], itemCount = [$itemCount]")
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        Timber.d("onItemRangeRemoved() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
    }

    /**
     * Payload variant for partial updates; the payload is logged through its string form.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        Timber.d("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount], payload = [$payload]")
    }
}
