/*
 * Builds a DownloadEventHub around a Fetch instance configured from an Mp4Downloader. The
 * downloader's extension becomes the Fetch namespace, and its thread count becomes the concurrent
 * download limit. The Application context comes from Koin. Each call creates a new hub that
 * registers the downloader's listener and attaches the hub's status and progress listeners to
 * Fetch.
 */
package com.hr.videoproxy.downloader

import android.app.Application
import android.content.Context
import app.downloader.DownloadEventHub
import app.downloader.Mp4Downloader
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import org.koin.java.KoinJavaComponent

class MDownloaderFactory(private val downloader: Mp4Downloader) : () -> DownloadEventHub {
    override fun invoke(): DownloadEventHub {
        return DownloadEventHub().apply {
            val params = LinkedHashMap<String, Any?>()
            params[DownloadEventHub.namespaceKey] = downloader.extension
            params[DownloadEventHub.threadCountKey] = downloader.threadCount
            val context: Context = KoinJavaComponent.inject<Application>(Application::class.java).value
            // Both casts throw if threadCount is not a non-null Int or if extension is anything
            // other than a String or null.
            val configuration = FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(params[DownloadEventHub.threadCountKey] as Int)
                .setNamespace(params[DownloadEventHub.namespaceKey] as String?)
                .build()
            fetch = Fetch.getInstance(configuration)
            listeners.add(downloader.listener)
            fetch?.addListener(statusListener)
            fetch?.addListener(progressListener)
        }
    }
}
