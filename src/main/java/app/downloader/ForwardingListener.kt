/*
 * Logs download events and relays completion and progress to an Mp4Downloader's callbacks on the
 * main thread, posting one task per callback.
 */
package app.downloader

import timber.log.Timber
import java.io.File

class ForwardingListener(private val downloader: Mp4Downloader) : BaseDownloader.Listener {

    override fun onCompleted(info: BaseDownloader.DownloadInfo) {
        Timber.tag("MultipleMp4Downloader").d("下载完成${info.url}")
        // Drops a trailing .temp, so a.mp4.temp becomes a.mp4; a name without that suffix is
        // renamed to itself.
        File(info.file).renameTo(File(info.file.removeSuffix(".temp")))
        downloader.callbacks.forEach {
            downloader.mainHandler.post {
                it.onComplete(info.url)
            }
        }
    }

    override fun onStarted(info: BaseDownloader.DownloadInfo) {
        Timber.tag("MultipleMp4Downloader").d("开始下载${info.url}")
    }

    override fun onFailed(
        info: BaseDownloader.DownloadInfo,
        error: Error,
        throwable: Throwable?
    ) {
        Timber.tag("MultipleMp4Downloader").d("下载失败${info.url},${error.message}")
    }

    override fun onProgress(id: Long, downloaded: Long, total: Long) {
        downloader.callbacks.forEach {
            downloader.mainHandler.post {
                it.onProgress(
                    Mp4Downloader.lengthCache.entries.find { it1->it1.value==id }?.key?:"",
                    downloaded, total
                )
            }
        }
    }
}
