/*
 * Fetches the "rank:index" app blocks, numbers each market entry by position, attaches install
 * info, and publishes the list for RankFragment. The request's result is both served from and
 * saved to a cache under this class's simple name. A subscription to tab-click events flips
 * tabToggleLiveData when tab index 3 is clicked, which the fragment turns into a page refresh.
 */
package com.normevo.box.module.home.game

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.cache.RequestCacheStrategy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import shared.box.core.bus.event.TabClickEvent
import support.apk.engine.block.addBlockInstallInfo

class RankViewModel(bundle: Bundle?, private val mainApi: MainApi, application: Application) : BaseViewModel(application) {

  var blocksLiveData = MutableLiveData<MutableList<BaseBlock<*>>>()

  val tabToggleLiveData = MutableLiveData<Boolean>()

  @Subscribe
  fun tabDoubleClickEvent(tabClickEvent: TabClickEvent) {
    if (tabClickEvent.tabIndex == 3) {
      // A null starting value counts as false, so the first click sets it to true.
      tabToggleLiveData.value = !(tabToggleLiveData.value ?: false)
    }
  }

  init {
    // The isRegistered check keeps a second register call for this instance from being made.
    if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    val request = launchRequest {
      val apkService = KoinJavaComponent.inject(ApkEngine::class.java).value
      mainApi.getAppBlocks(MainApi.AppBlockParams("rank:index", 1)).apply {
        forEach {
          // Ranks are 1-based per block: the entries at indexes 0, 1 and 2 get ranks 1, 2 and 3.
          it.content?.getMarketList()?.forEachIndexed { index, marketInfo ->
            marketInfo.rank = index + 1
          }
        }
      }.also {
        apkService.addBlockInstallInfo(it)
      }
    }
    request.setOnSuccess {
      blocksLiveData.value = it.toMutableList()
    }
    // BlockListType supplies the generic type for reading the cached list, and the key is
    // "RankViewModel".
    request.setCache(RequestCacheStrategy.RequestCacheAndSaveCache, BlockListType().type, RankViewModel::class.java.simpleName)
  }

  /**
   * Always true here, so the init block always registers this model for events.
   */
  fun useEventBus() = true
}
