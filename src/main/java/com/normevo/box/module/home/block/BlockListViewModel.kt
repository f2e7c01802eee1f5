/*
 * Loads home blocks page by page from MainApi and merges local APK info from ApkEngine into each
 * page before returning it. Refreshes republish loadCount for the screen's observer, and APK
 * events update matching apps in loaded blocks.
 */
package com.normevo.box.module.home.block

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.apk.helper.ApkChannelReader
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class BlockListViewModel(
        private val apkEngine: ApkEngine,
        private val mainApi: MainApi,
        application: Application
) : BaseListViewModel<BaseBlock<*>>(application) {

    /**
     * Used as a refresh signal and starts at 0; nothing here increments it.
     */
    val loadCount = MutableLiveData(0)

    override suspend fun loadData(): List<BaseBlock<*>> {
        // The requested page is pageIndex plus one, so pageIndex 0 requests page 1.
        val resultData = mainApi.getAppBlocks(
                MainApi.AppBlockParams(
                        name = "app:index",
                        page = pageIndex + 1
                )
        )
        ApkChannelReader.updateItemExtendInfoFromApks(apkEngine, resultData)
        return resultData
    }

    override fun isStateEnabled(): Boolean {
        return true
    }

    override fun refreshData() {
        super.refreshData()
        // Keeps the current value, or 1 if null, but setValue still notifies observers.
        loadCount.value = loadCount.value ?: 1
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        Timber.d("updateExtendInfoIfSameUrl() called $apkExtendInfo")
        // Only big banner, banner list and game list blocks are checked, and null contents are
        // skipped.
        items.forEach {
            if (it is BigBannerBlock) {
                ApkChannelReader.updateApkExtendInfoIfUrlEquals(it.content?.app, apkExtendInfo)
            } else if (it is BannerListBlock) {
                it.content?.forEach { lists ->
                    ApkChannelReader.updateApkExtendInfoIfUrlEquals(lists.app, apkExtendInfo)
                }
            } else if (it is GameListBlock) {
                it.content?.app?.forEach { lists ->
                    ApkChannelReader.updateApkExtendInfoIfUrlEquals(lists, apkExtendInfo)
                }
            }
        }
    }
}
