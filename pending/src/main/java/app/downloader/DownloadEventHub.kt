package app.downloader

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.DownloadBlock
import app.download2.a
import app.download2.b
import app.download2.c
import app.download2.f
import app.download2.g
import app.download2.i

class DownloadEventHub: BaseDownloader() {
    lateinit var fetch: c

    /**
     * Forwards every progress tick to all listeners; the Int id is widened to Long to match
     * Listener.onProgress.
     */
    val progressListener: g = object : a(){
        override fun a(
            id: Int,
            download: Download,
            downloaded: Long,
            total: Long,
            info: f
        ) {
            listeners.forEach {
                it.onProgress(id.toLong(), downloaded, total)
            }
        }
    }
    val statusListener: i = object : b(){
        // Only the message of the library error's throwable is passed on, so the Error message may
        // be null; th is forwarded unchanged.
        override fun a(download: Download, e: com.tonyodev.fetch2.Error, th: Throwable?) {
            listeners.forEach {
                it.onFailed(DownloadInfo(download.url, download.file, download.group.toLong()), Error(e.throwable?.message), th)
            }
        }

        override fun g(download: Download) {
            listeners.forEach {
                it.onCompleted(DownloadInfo(download.url, download.file, download.group.toLong()))
            }
        }

        // A start notifies listeners once; downloadBlocks and i are not passed on.
        override fun a(download: Download, downloadBlocks: List<DownloadBlock>, i: Int) {
            listeners.forEach {
                it.onStarted(DownloadInfo(download.url, download.file, download.group.toLong()))
            }
        }
    }
    companion object{
        @JvmField
        var namespaceKey = "namaspace"
        @JvmField
        var threadCountKey = "thread_count"
    }
}
