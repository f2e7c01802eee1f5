/*
 * Holds home-screen state. On creation it starts a loop that advances the user search hint every
 * three seconds. On request it fetches the install:index app blocks, loads channel data for them,
 * and publishes the first block's market apps that are not yet installed.
 */
package com.normevo.box.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.PackageUtils
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ApkChannelReader

class HomeViewModel(
    private val mainApi: MainApi,
    application: Application,
    private val apkEngine: ApkEngine
) : BaseViewModel(application) {

    //推荐应用
    val marketInfos: MutableLiveData<List<MarketInfo>?> by lazy {
        // Created on first access. It holds null when the first block has no content or market
        // list, and an empty list when there are no blocks or the request fails.
        MutableLiveData<List<MarketInfo>?>()
    }

    init {
        // 每 3 秒切换一次搜索提示
        launch(viewModelScope.coroutineContext) {
            while (true) {
                // Each pass waits 3000 ms before advancing, so the first hint change comes three
                // seconds after creation.
                delay(3000)
                UserManager.nextSearchHint()
            }
        }
    }

    fun requestRecommendApp() {
        viewModelScope.launch {
            runCatching {
                val list = mainApi.getAppBlocks(
                    MainApi.AppBlockParams("install:index", 1)
                ).also {
                    // Channels are loaded for the whole fetched list before any filtering.
                    ApkChannelReader.loadChannels(apkEngine, it)
                }
                // Only the first block is read; an empty response publishes an empty list.
                if (list.isNotEmpty()) {
                    // 过滤掉已安装的应用
                    list[0].run {
                        // The cast gives access to content and throws for any other block type,
                        // and runCatching turns that into the failure branch.
                        this as BaseBlock<*>
                        this.content?.getMarketList()?.filter {
                            !PackageUtils.isPackageInstalled(
                                getApplication(),
                                it.android?.packageName
                            )
                        }
                    }
                } else emptyList()
            }.onSuccess {
                marketInfos.value = it
            }.onFailure {
                marketInfos.value = emptyList()
            }
        }
    }
}
