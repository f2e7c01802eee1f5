package app.box.apk.util

import app.market.apk.ext.ChannelActions
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import support.apk.engine.block.addBlockInstallInfo

/** The make-money list's side of the apk state: its games and blocks follow the engine. */
object ApkActions {

    /** The game's download state from the engine (by url, package name, size and id). */
    @JvmStatic
    fun bindApkEngine(app: MarketInfo?, apkEngine: ApkEngine) {
        app?.let { ChannelActions.attachEngine(it, apkEngine) }
    }

    /** Every app inside the blocks. */
    @JvmStatic
    fun bindBlocks(apkEngine: ApkEngine, blocks: List<BaseBlock<*>>) = apkEngine.addBlockInstallInfo(blocks)

    /** An engine event for this app's url or package becomes the app's state. */
    @JvmStatic
    fun applyApkEvent(app: MarketInfo?, apkExtendInfo: ApkExtendInfo) = ChannelActions.applyApkInfo(app, apkExtendInfo)
}
