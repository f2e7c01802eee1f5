/*
 * A callable that clears a DownloadProgressView's web info by passing null.
 */
package com.normevo.box.data.adapter

import com.normevo.box.widget.DownloadProgressView

class ClearWebInfo(private val textView: DownloadProgressView) : () -> Unit {
    override fun invoke() {
        textView.setWebInfo(null)
    }

}
