/*
 * Holds the state of an app detail screen: the app comes from the arguments bundle or is loaded by
 * id, related apps from its category are fetched, and both are updated when download events
 * arrive. Each loaded item is handed to ChannelActions with the injected engine before it is
 * exposed through LiveData. startDownload caps the app's speed at 128 × 1024, and onCleared raises
 * it to 10 × 1024 × 1024.
 */
package com.normevo.box.module.home.game.detail

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.market.apk.ext.ChannelActions
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.GameInfoListBlockContent
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.BaseViewModel
import app.log.PackageUtils
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class AppDetailViewModel(private val arguments: Bundle?, private val mainApi: MainApi,application: Application) : BaseViewModel(application) {
    /**
     * Null when only an id is passed, which decides the branch taken in the second init block.
     */
    val marketInfo = MutableLiveData<MarketInfo?>(arguments?.getParcelable<MarketInfo>("app")?.apply {
        ChannelActions.attachEngine(this,KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java).value)
    })

    init {
        arguments?.getString("package")
    }

    /**
     * While false, a click on a downloading app asks for confirmation instead of calling
     * startDownload.
     */
    val countingDown = MutableLiveData(false)
    /**
     * Driven by startCountDownTime, which resets it to 60 when it reaches zero.
     */
    val countDownSeconds = MutableLiveData(60)
    val apkEngine: ApkEngine = KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java).value
    val showDownloadConfirm = MutableLiveData(false)
    val downloadRequested = MutableLiveData(false)
    val dataLoaded = MutableLiveData(false)
    val tagAppList = MutableLiveData<List<BaseBlock<*>>?>()

    /**
     * Must stay after apkEngine's declaration, since startDownload and requestTagAppList read it
     * during construction.
     */
    init {
        if (marketInfo.value != null) {
            val state = marketInfo.value?.android?.extendInfo?.get()?.apkState
            if (state == ApkExtendInfo.ApkState.downloading) {
                startDownload()
            }
            requestTagAppList()
            //重新请求完整的应用数据
            launchRequest {
                // On success the fresh object replaces the bundled one; dataLoaded is not set on
                // this path.
                mainApi.getApp(marketInfo.value!!.id.toInt()).apply {
                    ChannelActions.attachEngine(this,KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java).value)
                }
            }.setOnSuccess {
                marketInfo.value = it
            }
        } else {
            //只有id时，按id请求应用数据
            val id = arguments?.getInt("id") ?: 0
            val fromTaskCenter=arguments?.getBoolean("from_task_center")?:false
            if (id > 0) {
                executeWithPageState {
                    mainApi.getApp(id).apply {
                        ChannelActions.attachEngine(this,KoinJavaComponent.inject<ApkEngine>(ApkEngine::class.java).value)
                        if(fromTaskCenter){
                            with(android) {
                                // Only from the task center, and only if the package is already
                                // installed, is the install task for this id submitted, before the
                                // result is published.
                                if (PackageUtils.isPackageInstalled(getApplication<Application>(), this?.packageName)) {
                                    mainApi.submitTask(MainApi.SubmitTaskParams("app:install:$id", 1))
                                }
                            }
                        }
                    }
                }.setOnSuccess {
                    marketInfo.value = it
                    dataLoaded.value = true
                    // Called only after marketInfo is set, because requestTagAppList dereferences
                    // it with !!.
                    requestTagAppList()
                }
            }
        }
    }

    fun onDownloadClick(v: View) {
        val state = marketInfo.value?.android?.extendInfo?.get()?.apkState
        // A countdown in progress skips the confirmation and restarts the cap directly.
        if (state == ApkExtendInfo.ApkState.downloading && countingDown.value == false) {
            showDownloadConfirm.value = true
        } else {
            downloadRequested.value = true
            startDownload()
        }
    }

    override fun isStateEnabled(): Boolean = true

    fun startDownload() {
        // Does nothing when there is no app, android entry or url.
        marketInfo.value?.android?.url?.let { toUnionUrl(it) }
                ?.run {
                    apkEngine.updateSpeedLimit(this, 128L * 1024L)
                }
    }

    fun requestTagAppList() {
        launchRequest {
            // With no category, the request returns null without a network call.
            val categoryTitle = marketInfo.value!!.category?.lastOrNull()?.title
                    ?: return@launchRequest null
            // Drops the current app so it never lists itself as related.
            val list=mainApi.getApps(MainApi.GetAppParams(categoryTitle,1)).filterNot { marketInfo.value!!.id == it.id }
            // An empty result publishes an empty list rather than null.
            if (list.isEmpty()) {
                emptyList()
            } else {
                ChannelActions.addAllToEngine(apkEngine,list)
                listOf(GameListBlock(0L, "app:list:line", "大家还下载了",
                        GameInfoListBlockContent(list, categoryTitle)))
            }
        }.setOnSuccess {
            tagAppList.value=it
        }
    }

    @Subscribe
    fun onApkEvent(apk: ApkExtendInfo) {
        marketInfo.value?.apply {
            ChannelActions.applyApkInfo(this,apk)
        }
        tagAppList.value?.let {
            it.forEach { block ->
                block.content?.getMarketList()?.forEach {info->
                    ChannelActions.applyApkInfo(info,apk)
                }
            }
        }
    }

    override fun onCleared() {
        marketInfo.value?.android?.url?.let { toUnionUrl(it) }
                ?.run {
                    // 80 times the 128 × 1024 cap set by startDownload.
                    apkEngine.updateSpeedLimit(this, 10L * 1024L * 1024L)
                }
        super.onCleared()
    }
}
