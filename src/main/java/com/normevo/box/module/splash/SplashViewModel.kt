/*
 * Drives the splash screen, which may offer a second app. It builds that app's description once
 * from build flags, checks whether the app is installed, and may start its download. It runs a
 * 60-second countdown that turns skipping off and re-applies a download speed limit when it
 * reaches zero. Clicks, SDK start-up callbacks and network replies report to the screen only
 * through numeric action codes posted to actionLiveData. Apk progress arrives over EventBus in
 * onApkEvent, which updates the shared market info and any loaded threads with a matching url.
 */
package com.normevo.box.module.splash

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.normevo.box.BuildConfigClone
import com.normevo.box.R
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.AndroidInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.task.Ruse
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwStartInfo
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import app.dialog.base.AppViewModel
import app.box.common.event.action.PostActionEvent
import app.image.SplashHelper
import app.util.ApkProgressHelper
import app.download.DownloadConfig
import app.log.PackageUtils
import app.util.ApkChannelReader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import app.databinding.KeepTaskUnique

/**
 * 启动页 VM
 */
class SplashViewModel(
    val apkEngine: ApkEngine,
    val api: MainApi,
    application: Application
) : AppViewModel(application) {


    /**
     * Filled by loadThreadList, which appends, so repeated loads add to it. onApkEvent walks it to
     * keep each thread's apk state current.
     */
    val threadList = mutableListOf<ForumBoardThread>()
    /**
     * Set by loadLuckyData before action 6 is posted, so an observer reacting to 6 can read it.
     */
    var lucky: Ruse? = null
    val actionLiveData by lazy {
        MutableLiveData<PostActionEvent>()
    }

    val splashHelper = SplashHelper(application)

    /**
     * Built on the first getMarketInfo call. It is null when SECOND_APP_ENABLE is false, so every
     * second-app path ends at its ?. chain. The one MarketInfo instance is shared, and onApkEvent
     * changes its extendInfo in place.
     */
    private val marketInfoLazy = lazy {
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            val apkInfo = apkEngine.createApkInfo(
                BuildConfigClone.SECOND_APP_URL,
                BuildConfigClone.SECOND_APP_PACKAGE_NAME
            )
            MarketInfo(
                AndroidInfo(
                    BuildConfigClone.SECOND_APP_PACKAGE_NAME,
                    0L,
                    BuildConfigClone.SECOND_APP_URL
                ).apply {
                    // Seeds the engine's current apk state, but only when extendInfo is non-null.
                    this.extendInfo?.set(apkInfo)
                },
                null,
                0L,
                listOf(),
                null,
                true,
                BuildConfigClone.SECOND_APP_MEMO,
                null,
                null,
                null,
                null,
                BuildConfigClone.SECOND_APP_NAME,
                null,
                null
            )
        } else null
    }
    private val showSecondAppLazy = lazy {
        // The opened flag is read once, on first access; later changes reach observers only if
        // something sets this LiveData.
        MutableLiveData<Boolean>(ApkChannelReader.isSecondAppOpened(getContext()))
    }

    init {
        // its apk events come over the event bus (onCleared unregisters it)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getMarketInfo()?.let {
            launch {
                val isInstalled = PackageUtils.isPackageInstalled(
                    application,
                    it.android?.extendInfo?.get()?.id?.packageName
                )
                // When the second app is already installed, skipping is turned off. Otherwise a
                // download starts only if the app is shown and not yet downloaded.
                if (isInstalled) {
                    if (splashHelper.isSkipEnabled) {
                        splashHelper.isSkipEnabled = false
                    }
                } else {
                    if (getShowSecondAppLiveData().value == true &&
                        it.android?.extendInfo?.get()?.apkState != ApkExtendInfo.ApkState.downloaded
                    ) {
                        downloadSecondApp()
                    }
                }
            }
        }
    }

    val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            // Cases are tried in order: a downloaded apk is installed, a failed download is
            // retried, and otherwise action 9 is posted, but only while skipping is off.
            R.id.speed -> {
                val info = getMarketInfo()?.android?.extendInfo?.get()
                if (info?.apkState == ApkExtendInfo.ApkState.downloaded) {
                    val android = getMarketInfo()?.android
                    if (android != null) {
                        // The url must be non-null here, or the !! throws.
                        apkEngine.installApk(
                            getApplication(),
                            android.url!!.toUnionUrl()
                        )
                    } else {
                        ApkProgressHelper.showToast(getContext(), "安装信息有误，请关闭APP重试")
                    }
                } else if (info?.downloadingState == ApkExtendInfo.DownloadingState.error) {
                    downloadSecondApp()
                } else if (skipEnabledLiveData.value == false) {
                    postAction(9)
                }
            }
            R.id.enterHome -> {
                // This and the next two buttons post their action only when a user id is stored.
                if (UserManager.hasUserId(getApplication())) {
                    postAction(3)
                }
            }
            R.id.gotoMission -> {
                if (UserManager.hasUserId(getApplication())) {
                    postAction(4)
                }
            }
            R.id.withdraw -> {
                if (UserManager.hasUserId(getApplication())) {
                    postAction(7)
                }
            }

        }
    }

    /**
     * It is declared after clickListener, but the listener reads it only at click time, so its
     * later initialization is not a problem.
     */
    val skipEnabledLiveData = MutableLiveData(false)
    val countDown = MutableLiveData<Int>(60)

    val userInfoLiveData = MutableLiveData<AwUserInfo>()

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        if (BuildConfigClone.SECOND_APP_ENABLE) {
            // The union url is compared with the event's url. A null url gives null.equals(...),
            // which is false, so nothing updates.
            if (getMarketInfo()?.android?.url?.toUnionUrl().equals(apkExtendInfo.id.url)) {
                getMarketInfo()?.android?.extendInfo?.set(apkExtendInfo)
                // Once installed, it posts action 3, the same code the enterHome button posts.
                if (apkExtendInfo.apkState == ApkExtendInfo.ApkState.installed) {
                    postAction(3)
                }
            }

            // Threads are matched by url on their own, whether or not the market info matched.
            threadList.forEach {
                if (it.app?.android?.url?.toUnionUrl().equals(apkExtendInfo.id.url)) {
                    it.app?.android?.extendInfo?.set(apkExtendInfo)
                }
            }
        }
    }

    fun postAction(actionType: Int) {
        actionLiveData.value = PostActionEvent(actionType)
    }

    fun initSdk() {
        // hasUser is captured at call time, so the callback follows the state from before the SDK
        // started.
        val hasUser = UserManager.hasUserId(getApplication())
        var isOpenApk = true
        // With a stored user and the second app shown, data loads at once without waiting for the
        // SDK. isOpenApk stays true in every other case.
        if (getShowSecondAppLiveData().value == true) {
            if (hasUser) {
                isOpenApk = UserManager.isOpenApk(getContext())
                userInfoLiveData.value = UserManager.getUserInfo(getApplication())
                loadThreadList()
                loadLuckyData()
                postAction(2)
            }
        }
        AwSDKExtend.init(getContext(), object : RequestCallback<AwStartInfo> {
            override fun onSuccess(result: AwStartInfo?) {
                // This cast throws if the SDK reports success with a null result.
                val startInfo = result as AwStartInfo
                if (getShowSecondAppLiveData().value == true) {
                    if (!hasUser) {
                        userInfoLiveData.value = startInfo.user
                        loadThreadList()
                        loadLuckyData()
                        postAction(2)
                    } else if (startInfo.configuration?.get("isOpenAppCenter") != isOpenApk) {
                        postAction(8)
                    }
                } else {
                    postAction(1)
                }
                startInfo.update?.let {
                    KeepTaskUnique.getInstance().updateResult = ApkChannelReader.toUpdateInfo(it)
                }
            }

            override fun onFail(throwable: Throwable?) {
                // A stored user id above 0 gives action 1. A null or zero id counts as 0 and gives
                // 19.
                postAction(if ((UserManager.getUserInfo(getContext()).id ?: 0L) > 0L) {
                    1
                } else {
                    19
                })
            }
        }, true)
    }

    fun downloadSecondApp() {
        // 131072L is the same value that startCountDownTime passes to updateSpeedLimit.
        val config = DownloadConfig(true, 3, 131072L)
        getMarketInfo()?.android?.url?.toUnionUrl()?.let {
            apkEngine.setDownloadConfig(it, config)
        }
    }

    /**
     * The first call builds the market info, so it may run createApkInfo on the engine.
     */
    fun getMarketInfo() = marketInfoLazy.value

    fun getShowSecondAppLiveData() = showSecondAppLazy.value

    fun loadLuckyData() {
        launchRequest {
            api.getRuseDetail(
                MainApi.GetRuseDetailParams("newUserLuckyWheel")
            )
        }.setOnSuccess {
            // A null reply leaves lucky unchanged and posts nothing.
            it?.let {
                lucky = it
                postAction(6)
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    fun loadThreadList() {
        launchRequest {
            api.getForumThreads(MainApi.ForumThreadListParams(page = 1))
        }.setOnSuccess { list ->
            list?.let {
                // Threads are prepared and attached to an engine taken from Koin before they are
                // appended, so onApkEvent can match them afterwards.
                val engine =
                    KoinJavaComponent.inject(ApkEngine::class.java).value
                ApkChannelReader.prepareThreads(it)
                ApkChannelReader.attachApkEngine(engine, it)
                threadList.addAll(it)
                postAction(5)
            }
        }
    }

    // 每秒减一，归零后重置倒计时
    fun startCountDownTime() {
        // Each call waits one second, lowers the count by one, and calls itself again until the
        // count hits 0. For example, a count starting at 60 reaches 0 after 60 calls, about 60
        // seconds. At 0 it resets to 60, turns skipping off, re-applies the speed limit and stops,
        // so the countdown runs again only if this method is called again.
        launch {
            delay(1000)
            countDown.value = countDown.value?.minus(1)
            if (countDown.value == 0) {
                countDown.value = 60
                skipEnabledLiveData.value = false
                getMarketInfo()?.android?.url?.toUnionUrl()?.let {
                    apkEngine.updateSpeedLimit(it, 131072L)
                }
            } else {
                startCountDownTime()
            }
        }
    }

    companion object
}
