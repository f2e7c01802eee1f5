/*
 * Turns a failed server response into an app-level reaction by matching its status against
 * NetConfig.ERROR_CODE and branching on the result. GlobalActivityLifecycle.onResponse builds one
 * handler per non-zero response, using the current activity, and calls handleError once. The login
 * and update branches share state through ErrorCodeTracker. A code is marked before its flow
 * starts and unmarked by that flow's callbacks, so further responses with the same code are
 * ignored while the flow is open. The other branches have no such guard.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import update.dialog.UpdateDialog
import app.widget.toast.ToastUtil
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.update.ApkDownloadService
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.peldevia.apk.ApkEngine
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.squareup.moshi.Moshi
import logging.core.Logger
import org.koin.java.KoinJavaComponent

class ErrorCodeHandler(
    var activity: Activity,
    var response: CommonResponse,
    var dataSource: Moshi,
) {

    fun handleError() {

        val activity = activity
        // A status with no matching enum entry falls back to UNKNOWN, which no branch names, so it
        // reaches the else branch and is only logged.
        when (NetConfig.ERROR_CODE.values().find { it.code == response.status }
            ?: NetConfig.ERROR_CODE.UNKNOWN) {
            // Local user data is wiped first. HomeActivity is then relaunched with CLEAR_TOP and
            // SINGLE_TOP, so an existing instance is reused and the activities above it close, and
            // the current activity finishes as well.
            NetConfig.ERROR_CODE.NOT_START -> {
                UserManager.clearAllLocalUserData()
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("key_action", 1)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                activity.startActivity(intent)
                activity.finish()
            }
            // There is no tracker guard here, so every NOT_PERMISSION response shows the toast and
            // logs out again.
            NetConfig.ERROR_CODE.NOT_PERMISSION -> {
                ToastUtil.show(activity, "用户出现问题，请联系管理员")
                HomeActivity.quitAndLogout(activity)
            }
            NetConfig.ERROR_CODE.NEED_LOGIN -> {
                if (ErrorCodeTracker.instance.handling.contains(NetConfig.ERROR_CODE.NEED_LOGIN)) {
                    return
                }
                // The mark is set before the SDK login starts, so concurrent NEED_LOGIN responses
                // stop at the check above. Both callbacks remove it, so a failed login still
                // allows a later retry.
                ErrorCodeTracker.instance.add(NetConfig.ERROR_CODE.NEED_LOGIN)
                UserManager.clearAllLocalUserData()
                AwSDKExtend.login(activity, object : RequestCallback<AwUserInfo> {
                    override fun onFail(e1: Throwable?) {
                        ToastUtil.show(activity, "登录失败")
                        ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.NEED_LOGIN)
                    }

                    // The new SDK session and id are stored in NetConfig before quitAndLogout
                    // runs.
                    override fun onSuccess(o: AwUserInfo?) {
                        val info = o as AwUserInfo?
                        NetConfig.saveSession(
                            AwSDKExtend.getUserSession().session,
                            AwSDKExtend.getUserSession().id
                        )
                        HomeActivity.quitAndLogout(activity)
                        ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.NEED_LOGIN)
                    }
                })
            }
            NetConfig.ERROR_CODE.UPDATE -> {
                if (ErrorCodeTracker.instance.handling.contains(NetConfig.ERROR_CODE.UPDATE)) {
                    return
                }
                var updateBean: UpdateBean? = null
                try {
                    val updateBeanJsonAdapter = dataSource.adapter(UpdateBean::class.java)
                    // The result can already be an UpdateBean or can be a generic JSON value. In
                    // the second case Moshi's fromJsonValue converts it, and an ApkEngine obtained
                    // through Koin attaches APK info built from the decoded uri, packageName and
                    // size.
                    updateBean = if (response.result is UpdateBean) {
                        response.result as UpdateBean
                    } else {
                        updateBeanJsonAdapter.fromJsonValue(response.result)
                            ?.also {
                                it.apkExtendInfo.set(
                                    KoinJavaComponent.inject(ApkEngine::class.java).value
                                        .createApkInfo(it.uri.toUnionUrl(),
                                            it.packageName,
                                            it.size.toLong())
                                )
                            }
                    }
                } catch (e: Exception) {
                    // If decoding fails, updateBean stays null, so this branch ends without
                    // marking UPDATE or showing anything.
                    e.printStackTrace()
                }
                updateBean?.let {
                    // This replaces the decoded packageName with this app's own, after
                    // apkExtendInfo has already been built from the decoded value.
                    it.packageName = activity.packageName
                    // A missing force flag is treated as a forced update.
                    if (it.force == null) {
                        it.force = true
                    }
                    Logger.root.debug("app:update:box handleUpdate() called with: updateBean = [$updateBean]")
                    // UPDATE is marked only once a bean exists, so a decode failure does not block
                    // later UPDATE responses.
                    ErrorCodeTracker.instance.add(NetConfig.ERROR_CODE.UPDATE)
                    if (it.force == true) {
                        UpdateDialog(activity,
                            it,
                            ForceUpdateCallback(activity, it)).show()
                    } else {
                        // A non-forced update starts downloading through ApkDownloadService
                        // without showing any dialog.
                        ApkDownloadService.start(activity, it, 3)
                    }
                }
            }
            else -> {
                Logger.tag("GlobalErrorCodeHandle").log("Error handle not support")
            }
        }
    }
}
