package app.market.apk.ext

import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MarketInfo
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

/**
 * Joins a market entry's android package to the apk engine's state: the state is kept in
 * android.extendInfo, which the download buttons bind to.
 */
object ChannelActions {

    /** Gives the app the engine's state for its (union) url and package. */
    @JvmStatic
    fun attachEngine(info: MarketInfo, apkEngine: ApkEngine) {
        val android = info.android ?: return
        val url = android.url ?: return
        android.extendInfo.set(
            apkEngine.obtainApkInfo(toUnionUrl(url), android.packageName, android.packageSize ?: 0L, info.id)
        )
    }

    @JvmStatic
    fun addAllToEngine(apkEngine: ApkEngine, list: List<MarketInfo>) {
        list.forEach { attachEngine(it, apkEngine) }
    }

    /** An engine event for the same url or package replaces the app's state. */
    @JvmStatic
    fun applyApkInfo(info: MarketInfo?, apk: ApkExtendInfo) {
        val android = info?.android ?: return
        val url = android.url ?: return
        val samePackage = !android.packageName.isNullOrBlank() && android.packageName == apk.id.packageName
        if (toUnionUrl(url) == apk.id.url || samePackage) {
            android.extendInfo.set(apk)
            // the field may already hold this very instance: bindings still need the news
            android.extendInfo.notifyChange()
        }
    }
}
