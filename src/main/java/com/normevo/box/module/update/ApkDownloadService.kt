/*
 * start puts the update and the retry count into an intent. onStartCommand registers a download
 * config with the ApkEngine under the update's union URL and subscribes the service to EventBus.
 * onApkEvent waits for the downloaded state of that URL, stores the info on the update bean, posts
 * ManualUpdateDownloadedEvent and stops the service, and onDestroy unsubscribes.
 */
package com.normevo.box.module.update

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.databinding.event.ManualUpdateDownloadedEvent
import app.download.DownloadConfig
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.UpdateBean
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

/**
 * Downloads an optional update in the background (no auto install, retried up to the given
 * times); once it is downloaded, ManualUpdateDownloadedEvent asks the user to install it.
 */
class ApkDownloadService : Service() {

    private val apkEngine: ApkEngine by inject()
    private var updateBean: UpdateBean? = null
    private var url: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without an update does nothing, and START_NOT_STICKY keeps the system from
        // restarting the service.
        val bean = intent?.getParcelableExtra<UpdateBean>(KEY_UPDATE) ?: return START_NOT_STICKY
        val apkUrl = bean.uri.toUnionUrl()
        // A later start replaces the bean and URL, so only the most recent update is watched.
        updateBean = bean
        url = apkUrl
        // EventBus throws when the same subscriber registers twice, and repeated starts reach the
        // same service instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        apkEngine.setDownloadConfig(
            apkUrl,
            DownloadConfig(false, intent.getIntExtra(KEY_RETRY, 3), downloadFileName = "awupdate-${bean.md5}")
        )
        return START_NOT_STICKY
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        val bean = updateBean ?: return
        // Events for other downloads and states other than downloaded are ignored.
        if (apkExtendInfo.id.url != url || apkExtendInfo.apkState != ApkExtendInfo.ApkState.downloaded) {
            return
        }
        bean.apkExtendInfo.set(apkExtendInfo)
        EventBus.getDefault().post(ManualUpdateDownloadedEvent(bean, apkExtendInfo))
        // Stopping the service leads to onDestroy, which unregisters it from EventBus.
        stopSelf()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val KEY_UPDATE = "bundle_update"
        private const val KEY_RETRY = "bundle_retry"

        fun start(context: Context, updateBean: UpdateBean, retry: Int) {
            context.startService(
                Intent(context, ApkDownloadService::class.java)
                    .putExtra(KEY_UPDATE, updateBean)
                    .putExtra(KEY_RETRY, retry)
            )
        }
    }
}
