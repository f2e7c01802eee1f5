/*
 * Acts as an app-wide observer that reacts to foreground changes, EventBus events and dispatched
 * server responses, using whichever activity is current. AppForegroundWatcher calls onForeground2,
 * which can relaunch the splash ad. EventBus delivers APK state changes and finished manual update
 * downloads. ResponseDispatcher hands responses to onResponse, which passes failures to
 * ErrorCodeHandler. The event and response handlers do nothing while currentActivity is null.
 * UpdateDialogCallback clears the UPDATE mark in ErrorCodeTracker that ErrorCodeHandler relies on
 * to suppress repeated update prompts.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import app.databinding2.AppForegroundWatcher
import app.base.util.FragmentLauncher
import app.databinding.event.ManualUpdateDownloadedEvent
import app.image.SplashHelper
import update.dialog.UpdateDialog
import app.databinding3.ResponseDispatcher
import com.normevo.box.BuildConfigClone
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.ad.splash.SplashAdPlayerActivity
import com.normevo.sdk.extend.AwSDKExtend
import com.baidu.mobstat.StatService
import com.normevo.box.reportAppInstallEvent
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import kotlinx.coroutines.launch
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GlobalActivityLifecycle constructor(
    val apkEngine: ApkEngine,
    val dataSource: Moshi,
    val mainApi: MainApi,
) : AppForegroundWatcher(), ResponseDispatcher.ResponseListener {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * This holds a SystemClock.elapsedRealtime value in milliseconds, so changes to the wall clock
     * do not affect the 30-second gap.
     */
    var lastForegroundTime: Long = 0

    override fun onForeground2(activity: Activity) {
        Logger.root.debug("onForeground() called with: activity = [$activity]")
        // 如果30秒再次进入前台，则展示一次广告
        if (lastForegroundTime != 0L
            && UserManager.mAdIsOpen
            && SystemClock.elapsedRealtime() - lastForegroundTime > 30_000) {
            // The timestamp is reset to now, so the ad cannot show again until another 30 seconds
            // have passed.
            lastForegroundTime = SystemClock.elapsedRealtime()
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashAdPlayerActivity instead of
            // stacking a new one.
            FragmentLauncher(activity).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.launch(SplashAdPlayerActivity::class.java)
        }
    }

    // 直接下载不需要downloadConfig
    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        val activity = currentActivity ?: return
        // The config is looked up by the APK's url. It is null when none is registered, and the
        // downloaded branch then treats auto-install as on.
        val downloadConfig = apkEngine.downloadConfigs[apkExtendInfo.id.url]
        when (apkExtendInfo.apkState) {
            ApkExtendInfo.ApkState.installed -> {
                // The StatService event is counted only when the installed state came from an
                // install source.
                if (apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.install) {
                    StatService.onEvent(
                        activity,
                        "app_installed",
                        apkExtendInfo.id.toString(), 1, null
                    )
                }
                // The SplashHelper is built from the engine's context rather than the activity.
                if (apkExtendInfo.id.url == BuildConfigClone.SECOND_APP_URL &&
                    BuildConfigClone.SECOND_APP_ENABLE) {
                    val splashHelper = SplashHelper(apkEngine.context)
                    splashHelper.show(false)
                }
                // Only ids that convert to a positive Long are reported, and the report runs in a
                // coroutine on a fresh CommonViewModel.
                val appId = apkExtendInfo.id.appId?.toLong()
                if (appId != null && appId > 0) {
                    // 上报应用安装事件
                    CommonViewModel().launch {
                        reportAppInstallEvent(appId)
                    }
                }
            }
            ApkExtendInfo.ApkState.downloaded -> {
                if (apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.download) {
                    StatService.onEvent(
                        activity,
                        "app_downloaded",
                        apkExtendInfo.id.toString(), 1, null
                    )
                }
                // A missing config defaults to auto-install, and installing happens only when the
                // state came from a download source.
                if ((downloadConfig?.autoInstall ?: true) &&
                    apkExtendInfo.infoSource == ApkExtendInfo.InfoSource.download) {
                    apkEngine.installApk(activity, apkExtendInfo.id.url)
                }
            }
            else -> {}
        }
    }

    @Subscribe
    fun onMenuUpdateDownloadSuccess(event: ManualUpdateDownloadedEvent) {
        val activity = currentActivity ?: return
        // The dialog callback carries the event, so confirming installs exactly the APK that was
        // downloaded.
        UpdateDialog(
            activity, event.updateBean,
            UpdateDialogCallback(
                activity,
                this,
                event
            )
        ).show()
    }

    /**
     * Status 0 counts as success, and any other status goes to a new ErrorCodeHandler. The alert
     * is checked on every response, and it is forwarded to the SDK only when it carries mission or
     * loop-task data.
     */
    override fun onResponse(response: CommonResponse) {
        val activity = currentActivity ?: return
        if (response.status != 0) {
            if (response.status == NetConfig.ERROR_CODE.UPDATE.code) {
                Logger.root.debug("app:update:from box global error code $response")
            }
            ErrorCodeHandler(activity, response, dataSource).handleError()
        }
        response.alert?.let {
            if (!it.mission.isNullOrEmpty() || !it.missionUserLoopTask.isNullOrEmpty()) {
                AwSDKExtend.onNewMissionTaskData(it)
            }
        }
    }

    /**
     * Both outcomes remove the UPDATE mark, so a later UPDATE response can show a dialog again.
     */
    class UpdateDialogCallback(
        private val activity: Activity,
        private val globalLifecycle: GlobalActivityLifecycle,
        private val event: ManualUpdateDownloadedEvent,
    ) : UpdateDialog.UpdateListener {

        override fun onSubmit() {
            globalLifecycle.apkEngine.installApk(
                activity,
                event.apkExtendInfo.id.url
            )
            ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.UPDATE)
        }

        override fun onCancel() {
            ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.UPDATE)
        }
    }
}
