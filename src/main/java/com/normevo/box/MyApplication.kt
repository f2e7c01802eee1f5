/*
 * Sets up the app process: it configures the SDK and logging, starts Koin, and fills the network
 * session store with device, channel, app id, version and any saved user session. It then wires up
 * the lifecycle, broadcast and package-change listeners. A version number kept in preferences
 * tells a first run from an update, and after an update the downloaded packages are cleared.
 * Finally a coroutine reads the raw ad config off the main thread and, when the config turns ads
 * on, registers the CSJ provider and initialises the ad SDK.
 */
package com.normevo.box

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.entity.AdProviderEntity
import ads.csj.CsJManager
import ads.csj.CsjProvider
import app.databinding.ApkFileFilter
import app.databinding.GlobalActivityLifecycle
import app.databinding.UserInfoReceiver
import app.databinding3.ResponseDispatcher
import app.core.lifecycle.page.BaseApplication
import app.log.DeviceUtils2
import app.log.LogConfig
import app.log.StorageDirs
import app.registry.KeyRegistry
import app.util.ApkProgressHelper
import com.normevo.box.data.Constants
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.di.appModule
import com.normevo.box.di.netModule
import com.normevo.box.di.viewModelModule
import com.normevo.sdk.extend.AwSDKExtend
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.squareup.moshi.Moshi
import com.peldevia.apk.ApkEngine
import com.peldevia.net.NetConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.prefs.ApkActions
import okio.buffer
import okio.source
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 自定义应用的application
 *
 */
open class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AwSDKExtend.setBuildDebug(false)
        AwSDKExtend.setAdProvider(AdProvider())
        LogConfig.enabled = false
        Timber.plant(LogConfig.DebugTree())

        // Koin has to start before any get() call further down, because those calls resolve their
        // instances from these modules.
        startKoin {
            androidLogger(level = Level.ERROR)
            androidContext(this@MyApplication)
            modules(
                    appModule, viewModelModule,
                    netModule,
            )
        }

        // A JVM system property can override this URL; otherwise the default is used for the
        // domain, host and CDN entries.
        val apiUrl = System.getProperty("box.api.url", "https://api.box.example/")!!
        NetConfig.domain = apiUrl
        NetConfig.host = apiUrl
        NetConfig.cdnDomain = apiUrl
        NetConfig.unionDomain = System.getProperty("box.union.url", "https://union.box.example/")!!
        val x  = DeviceUtils2.getDeviceId2(this)
        NetConfig.sessionStore.putAll(
            mapOf(
                "device" to x,
                "channel" to ApkProgressHelper.getChannel(this, 1),
                "app" to try {
                    // If the metadata bundle is missing or the lookup throws, the catch logs the
                    // message and stores 0. A missing key also yields 0, which is the Bundle
                    // default.
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        .metaData.getInt("com.normevo.appid")
                } catch (e: Throwable) {
                    Timber.d("getMetaDataInt Throwable:${e.message}")
                    0
                },
                "version" to 901,
                "os" to "android",
            )
        )
        // Session and user entries are added only when UserManager returns a saved session, so a
        // logged-out start sends only the device fields.
        UserManager.getUserSession()?.apply {
            NetConfig.sessionStore.putAll(
                mapOf(
                    "session" to session,
                    "user" to id
                )
            )
        }

        //全局生命周期
        val globalLifecycle = get<GlobalActivityLifecycle>()
        // The dispatcher gets the same lifecycle instance before it is registered, so both see one
        // shared object.
        get<ResponseDispatcher>().mInstance = globalLifecycle
        registerActivityLifecycleCallbacks(globalLifecycle)

        // LocalBroadcastManager delivers only broadcasts sent through it inside this process.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(UserInfoReceiver(), IntentFilter("com.awsdk.broadcast.userinfo.change"))

        // apk engine
        val c = get<ApkEngine>()
        // The engine listens to its own fetch, so it has to be registered before any load starts.
        c.fetch.addListener(c)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, and without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package")
        c.context.registerReceiver(c.PackageChangeReceiver(), filter)
        // Runs on the main dispatcher after the listener and receiver are in place.
        MainScope().launch { c.loadExistApp() }

        @Suppress("SpellCheckingInspection") val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O on. The null check creates this one just
        // once, with no sound, lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = nm.getNotificationChannel("channel_apk_download")
            if (channel == null) {
                val nc = NotificationChannel("channel_apk_download", "升级", NotificationManager.IMPORTANCE_DEFAULT)
                nc.setSound(null, null)
                nc.enableLights(false)
                nc.enableVibration(false)
                nm.createNotificationChannel(nc)
            }
        }
        val shared = getSharedPreferences("SYS", Context.MODE_PRIVATE)
        // -1 means no stored value. For example, a stored 900 takes the update branch and a stored
        // 901 takes the normal branch.
        val v = shared.getInt("SP_APP_VERSION", -1)
        if (v == -1) {
            ApkActions.put(this, "SP_APP_VERSION", 901)
            Timber.d("app:start:first")
        } else if (v != 901) {
            ApkActions.put(this, "SP_APP_VERSION", 901)
            // 用户更新了应用
            UserManager.setOpenRecommendAppState(this, false)
            Timber.d("app:start:update")
            // 删除已下载的安装包
            StorageDirs.INSTANCE.getDirPath(2, "dlapk", true, this)?.also {
                File(it).apply {
                    listFiles(ApkFileFilter)?.forEach {
                        it.delete()
                    }
                }
            }
        } else {
            Timber.d("app:start:normal")
        }
        MainScope().launch {
            // Opening the raw resource and parsing it with Moshi run on the IO dispatcher; await
            // resumes back on the main dispatcher.
            val deferred = async(Dispatchers.IO) {
                KoinJavaComponent.inject(Moshi::class.java).value.adapter(Map::class.java).run {
                    resources.openRawResource(R.raw.ad).source().buffer().use { fromJson(it) }
                }
            }
            val await = deferred.await()
            if(await != null){
                val open = await["open"] as? Boolean
                // Only a literal Boolean true turns ads on; a missing, false or non-Boolean value
                // leaves ad setup skipped.
                if(true == open){
                    UserManager.mAdIsOpen = true
                    (await["csj"] as? Map<String,Any?>?)?.apply {
                        // Falls back to an empty string when csjAppId is missing or is not a
                        // String.
                        val appId = (await["csjAppId"] as? String?) ?: ""
                        val appName = this@MyApplication.getString(R.string.app_name)
                        val t = AdProviderEntity(
                            Constants.AdProviderType.CSJ.type,
                            CsjProvider::class.java.name
                        )
                        // Keyed by provider type, so this replaces any earlier entry with the same
                        // key.
                        KeyRegistry.entries[t.providerType] = t
                        // The csj map is stored before TTAdSdk.init is called.
                        CsJManager.config = this
                        TTAdSdk.init(
                            this@MyApplication,
                            TTAdConfig.Builder()
                                .appId(appId)
                                .appName(appName)
                                .useTextureView(false)
                                .titleBarTheme(1)
                                .allowShowNotify(true)
                                .allowShowPageWhenScreenLock(true)
                                .debug(false)
                                .directDownloadNetworkType(4)
                                .supportMultiProcess(false)
                                .build()
                        )
                    }
                }
            }
        }
    }

}
