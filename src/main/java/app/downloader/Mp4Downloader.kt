/*
 * Holds the callbacks and main-thread handler that ForwardingListener uses, plus a hub built on
 * first access by MDownloaderFactory(this).
 */
package app.downloader

import android.os.Handler
import android.os.Looper
import com.hr.videoproxy.downloader.MDownloaderFactory

class Mp4Downloader(name: String, val extension: String = "mp4", val threadCount:Int = 3, mode: Int = 0) {
    interface Callback{
        fun onProgress(name:String, downloaded: Long, total: Long)
        fun onComplete(name: String)
    }
    val callbacks = mutableListOf<Callback>()
    val mainHandler = Handler(Looper.getMainLooper())

    companion object{
        // Shared by all instances; ForwardingListener reads it to turn a progress id back into a
        // name.
        @JvmField
        val lengthCache = mutableMapOf<String, Long>()
    }

    val listener = ForwardingListener(this)

    val hub by lazy(MDownloaderFactory(this))
}
