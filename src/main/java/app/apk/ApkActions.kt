package app.apk

import app.market.apk.ext.ChannelActions
import com.normevo.box.data.bean.MarketInfo
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

/** The app lists' side of the apk state: fill a page's apps, follow the engine's events. */
object ApkActions {

    @JvmStatic
    fun fillApkInfos(apkEngine: ApkEngine, list: List<MarketInfo>) = ChannelActions.addAllToEngine(apkEngine, list)

    @JvmStatic
    fun update(info: MarketInfo, apk: ApkExtendInfo) = ChannelActions.applyApkInfo(info, apk)
}
