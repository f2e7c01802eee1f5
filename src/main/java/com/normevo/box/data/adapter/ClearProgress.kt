/*
 * A callable that clears a DownloadProgressView's progress by passing null.
 */
package com.normevo.box.data.adapter

import com.normevo.box.widget.DownloadProgressView

class ClearProgress(private val textView: DownloadProgressView) : () -> Unit {
    override fun invoke() {
        textView.setProgress(null)
    }

}
