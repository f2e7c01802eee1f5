/*
 * Supplies pages of MarketInfo, either from a rank block passed in the arguments or from MainApi
 * by category title. It keeps the apk state of loaded items in step with ApkExtendInfo events. The
 * fragment reads and writes its fields, such as categoryTitle and resumeHandled.
 */
package com.normevo.box.module.home.game.list

import android.app.Application
import android.os.Bundle
import app.apk.ApkActions
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class GameListViewModel(
    val args: Bundle?,
    val api: MainApi,
    val apkEngine: ApkEngine,
    application: Application
) : BaseListViewModel<MarketInfo>(application) {

    var categoryTitle = args?.getString("tag")
    var parent = args?.getString("parent")

    val rankBlock: BaseBlock<*>? = args?.getParcelable("rank_block")

    var resumeHandled = false

    var showToolbar = args?.getBoolean("show_toolbar")

    var isTest = args?.getBoolean("isTest")
    override fun isStateEnabled(): Boolean {
        return true
    }

    /**
     * Each ApkExtendInfo event is applied to every loaded item through ApkActions.update.
     */
    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        for (item in items) {
            ApkActions.update(item, apkExtendInfo)
        }
    }

    override suspend fun loadData(): List<MarketInfo> {
        // A rank block with a market list takes priority: the whole list comes back on page 0 and
        // every later page is empty.
        rankBlock?.content?.getMarketList()?.let {
            if (pageIndex == 0) {
                ApkActions.fillApkInfos(KoinJavaComponent.inject(ApkEngine::class.java).value, it)
                return it
            }
            return emptyList()
        }

        // Without a rank list or a category title, every page is empty.
        if (categoryTitle == null) return emptyList()
        // The API's page numbers start at one, so pageIndex 0 requests page 1.
        val result = api.getApps(MainApi.GetAppParams(categoryTitle ?: "", pageIndex + 1))
        ApkActions.fillApkInfos(apkEngine, result)
        return result
    }

}
