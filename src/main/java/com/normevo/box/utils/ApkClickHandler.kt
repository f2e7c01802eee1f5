/*
 * Routes a tap on a market entry either to a web app or to an action on an Android package.
 * handleMarkClick finds a Context from a Fragment, Activity or Context target and reports the open
 * to the server. It then calls openWebApp or openAndroid based on the requested OpenType, using
 * Android when the entry has no web URL. openAndroid reads the package's state from ApkEngine and
 * then starts or retries a download, installs the file or launches the app. Server calls go
 * through launchRequest on a new CommonViewModel made for each call.
 */
package com.normevo.box.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.CommonViewModel
import com.normevo.box.module.webviewapp.WebAppActivity
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo.ApkState
import com.peldevia.apk.ApkExtendInfo.DownloadingState
import app.base.util.FragmentLauncher
import app.common.util.android.ext.context.toast
import org.koin.java.KoinJavaComponent

object ApkClickHandler {

    /**
     * With not_define, handleMarkClick chooses the path by whether a web URL exists. h5 and
     * android force one path and return silently when that path's data is missing.
     */
    enum class OpenType {
        not_define,
        h5,
        android
    }

    // 安卓app点击
    fun openAndroid(info: MarketInfo, apkEngine: ApkEngine, context: Context) {
        // 先获取当前apk状态
        val android = info.android ?: return
        // The cached extendInfo is used when present. Otherwise the engine builds state from the
        // package data, with a missing url passed as an empty string and a missing size as 0.
        val extendInfo =
            android.extendInfo?.get()
                ?: apkEngine.obtainApkInfo(
                    toUnionUrl(android.url ?: ""),
                    android.packageName,
                    android.packageSize ?: 0L,
                    appId = info.id
                )
        when (extendInfo.apkState) {
            ApkState.none -> { // 触发下载
                // A download is configured only when the url is non-empty and packageName is set.
                // Otherwise a toast reports that the android info is incomplete.
                if (!TextUtils.isEmpty(info.android?.url) && info.android?.packageName != null) {
                    apkEngine.setDownloadConfig(toUnionUrl(info.android?.url!!))
                } else {
                    context.toast("android信息不完整")
                }
            }

            ApkState.downloading -> {
                // 中断下载
                when (extendInfo.downloadingState) {
                    // A paused or failed download ("重试") re-sends the config; one that is queued or
                    // running just shows a wait message.
                    DownloadingState.pause, DownloadingState.error -> {
                        if (!TextUtils.isEmpty(info.android?.url) && info.android?.packageName != null) {
                            apkEngine.setDownloadConfig(toUnionUrl(info.android?.url!!))
                        } else {
                            context.toast("android信息不完整")
                        }
                    }

                    else -> {
                        context.toast("下载中...请稍候~")
                    }
                }
            }

            ApkState.downloaded -> {
                // 去安装
                val url = toUnionUrl(info.android?.url!!)
                info.android?.packageSize?.toLong()
                apkEngine.installApk(
                    context,
                    url
                )
            }

            ApkState.installed -> {
                // 启动
                val id = info.id
                // Records an "app:open:<id>" task, the same key openWebApp sends, before looking
                // up the launch intent.
                CommonViewModel().launchRequest {
                    KoinJavaComponent.inject(MainApi::class.java).value.submitTask(
                        MainApi.SubmitTaskParams(
                            "app:open:$id",
                            1
                        )
                    )
                }
                val launchIntent: Intent? =
                    context.packageManager.getLaunchIntentForPackage(info.android?.packageName!!)
                // A null intent means the package manager has no launcher entry for this package,
                // so the user is told it is not installed.
                if (launchIntent == null) {
                    context.toast("未安装此App")
                } else {
                    // A failure to start the activity is printed and swallowed, so the tap shows
                    // nothing to the user.
                    try {
                        context.startActivity(launchIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // 通用点击事件
    @JvmOverloads
    fun handleMarkClick(
        target: Any?,
        info: MarketInfo,
        mainApi: MainApi,
        apkEngine: ApkEngine,
        openType: OpenType = OpenType.not_define
    ) {
        // A Fragment gives its activity, which is null when it is detached, and then the click is
        // dropped.
        val context: Context? =
            when (target) {
                is Fragment -> {
                    target.activity
                }

                is Activity -> {
                    target
                }

                is Context -> {
                    target
                }

                else -> {
                    null
                }
            }
        if (context == null) {
            return
        }
        var openAnother = false
        // openMineApp is sent before the branch is chosen, so it goes out even when the chosen
        // path returns early.
        CommonViewModel().launchRequest {
            mainApi.openMineApp(info.id)
        }

        if (TextUtils.isEmpty(info.web?.url)) {
            openAnother = true
        }
        when (openType) {
            OpenType.h5 -> {
                if (TextUtils.isEmpty(info.web?.url)) {
                    return
                }
                openWebApp(target, info)
            }

            OpenType.android -> {
                if (info.android == null) {
                    return
                }
                openAndroid(info, apkEngine, context)
            }

            else -> {
                // For example, with not_define and an empty web url, openAnother is true and
                // openAndroid runs. With a web url present, the web app opens even if android data
                // also exists.
                if (openAnother) { //当h5链接为空使用android
                    openAndroid(info, apkEngine, context)
                } else {
                    openWebApp(target, info)
                }
            }
        }
    }

    fun openWebApp(target: Any?, info: MarketInfo) {
        val id = info.id
        CommonViewModel().launchRequest {
            KoinJavaComponent.inject(MainApi::class.java).value.submitTask(
                MainApi.SubmitTaskParams(
                    "app:open:$id",
                    1
                )
            )
        }
        val url = info.web?.url!!
        val orientation = info.orientation
        // The original target, not the resolved context, is handed to FragmentLauncher to carry
        // the url and orientation to WebAppActivity.
        FragmentLauncher(
            target!!
        ).apply {
            put("bundle_webapp_url", url)
            put(
                "bundle_webapp_orientation", orientation
            )
            // Together these flags make each launch a new task with its own recents entry, even
            // when the same url is opened again.
            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }.launch(WebAppActivity::class.java)
    }
}
