/*
 * Adapts Fetch download events to BaseDownloader listeners. Each Fetch callback is turned into a
 * DownloadInfo or plain numbers and sent to every registered Listener in list order. The two
 * listener objects act only after they are added to a Fetch instance.
 */
package app.downloader

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2.AbstractFetchGroupListener
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchGroup
import com.tonyodev.fetch2.FetchGroupListener
import com.tonyodev.fetch2.FetchListener

class DownloadEventHub: BaseDownloader() {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var fetch: Fetch

    val progressListener: FetchGroupListener = object : AbstractFetchGroupListener(){
        override fun onProgress(
            id: Int,
            download: Download,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long,
            info: FetchGroup
        ) {
            listeners.forEach {
                // The Int download id is widened to Long, and downloaded and total are passed on
                // as Fetch reports them.
                it.onProgress(id.toLong(), download.downloaded, download.total)
            }
        }
    }
    val statusListener: FetchListener = object : AbstractFetchListener(){
        override fun onError(download: Download, e: com.tonyodev.fetch2.Error, th: Throwable?) {
            listeners.forEach {
                // The Fetch error's throwable message becomes the message of a Kotlin Error, which
                // is null when Fetch supplies no throwable; th is passed on separately.
                it.onFailed(DownloadInfo(download.url, download.file, download.group.toLong()), Error(e.throwable?.message), th)
            }
        }

        override fun onCompleted(download: Download) {
            listeners.forEach {
                it.onCompleted(DownloadInfo(download.url, download.file, download.group.toLong()))
            }
        }

        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, i: Int) {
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
