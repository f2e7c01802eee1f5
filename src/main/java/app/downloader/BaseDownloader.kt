/*
 * Keeps a shared list of Listener objects that subclasses notify of start, failure, completion and
 * progress.
 */
package app.downloader

abstract class BaseDownloader {

    val listeners = mutableListOf<Listener>()

    /**
     * group is only a constructor argument and is not stored, so listeners can read url and file
     * only.
     */
    class DownloadInfo(var url:String, var file:String, group:Long)

    interface Listener{
        fun onStarted(info: DownloadInfo)
        fun onFailed(info: DownloadInfo, error: Error, throwable: Throwable?)
        fun onCompleted(info: DownloadInfo)
        fun onProgress(id: Long, downloaded: Long, total: Long)
    }
}
