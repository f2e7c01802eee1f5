package app.box.apk.util

import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

/**
 * Ties the apps of the make-money list to the download engine: each Android app gets the engine's
 * state for its download url, and later state events replace it for the app with that url.
 */
object ApkActions {

    /** The app's download state from the engine (by url, package name, size and id). */
    fun bindApkEngine(app: MarketInfo?, apkEngine: ApkEngine) {
        val android = app?.android ?: return
        val url = android.url ?: return
        android.extendInfo.set(
            apkEngine.obtainApkInfo(url.toUnionUrl(), android.packageName, android.packageSize ?: 0L, app.id)
        )
    }

    /** Every app inside banner, banner-list and game-list blocks; other blocks hold none. */
    fun bindBlocks(apkEngine: ApkEngine, blocks: List<BaseBlock<*>>) {
        for (block in blocks) {
            when (block) {
                is BigBannerBlock -> bindApkEngine(block.content?.app, apkEngine)
                is BannerListBlock -> block.content?.forEach { bindApkEngine(it.app, apkEngine) }
                is GameListBlock -> block.content?.app?.forEach { bindApkEngine(it, apkEngine) }
            }
        }
    }

    /** An engine event for this app's download url becomes the app's state. */
    fun applyApkEvent(app: MarketInfo?, apkExtendInfo: ApkExtendInfo) {
        val android = app?.android ?: return
        val url = android.url ?: return
        if (url.toUnionUrl() == apkExtendInfo.id.url) {
            android.extendInfo.set(apkExtendInfo)
        }
    }
}
