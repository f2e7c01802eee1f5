/*
 * Wraps an OkHttp response body so its bytes are read through SpeedLimitingSource, which is given
 * this object and its speedLimit. While the body is open, it listens on the default EventBus for
 * DownloadConfigEvent. An event whose url equals fileName replaces speedLimit and sets
 * speedLimitHit. Registration happens on construction and is removed in close.
 */
package app.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class DownloadResponseBody(
        private val fileName: String,
        var speedLimit: Long,
        private val delegate: ResponseBody
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    @Subscribe
    fun onSpeedLimitEvent(downloadConfigEvent: DownloadConfigEvent) {
        Timber.d("onSpeedLimitEvent() called with: downloadConfigEvent = [$downloadConfigEvent]")
        if (downloadConfigEvent.url == fileName) {
            speedLimit = downloadConfigEvent.downloadConfig.speedLimit
            speedLimitHit = true
        }
    }

    var speedLimitHit = false

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val delegateSource = delegate.source()
            // Created on the first call and cached, so later calls return the same buffered stream
            // over the single delegate source.
            bufferedSource = SpeedLimitingSource(this, delegateSource, delegateSource).buffer()
        }
        return bufferedSource!!
    }

    override fun close() {
        super.close()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object{

    }
}
