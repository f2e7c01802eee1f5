/*
 * Defines a download manager whose operations return a manager so calls can be chained, plus a
 * factory that builds one. The factory assembles a module bundle from the given settings, then
 * passes that bundle's settings, namespace, logger, handlers, listener coordinator and database
 * manager into a FetchImpl that it returns as the manager.
 */
package app.download2

import app.transfer.common.Callback
import app.transfer.download.modules.DownloadModules
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.fetch.FetchImpl

interface DownloadManager {
    fun enqueue(
        request: Request?,
        requestCallback: Callback<Request?>?,
        errorCallback: Callback<Error?>?
    ): DownloadManager?

    fun setConfig(config: FetchConfig?): DownloadManager?

    fun fetchDownloads(url: String?, callback: Callback<List<Download?>?>?): DownloadManager?

    fun remove(id: Int): DownloadManager?

    companion object Factory {
        // Namespace and logger are read from the bundle's settings, not the raw argument, so all
        // parts share one configuration.
        fun create(settings: DownloadSettings): DownloadManager {
            val modules = DownloadModules.build(settings)
            val moduleSettings = modules.settings
            return FetchImpl(
                moduleSettings.namespace,
                moduleSettings,
                modules.workHandler,
                modules.uiHandler,
                modules.downloadHandler,
                moduleSettings.logger,
                modules.listenerCoordinator,
                modules.databaseManager
            )
        }
    }
}
