package common.data.apk.info

import app.market.apk.ext.ChannelActions
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import org.koin.java.KoinJavaComponent

/** Search results: their apps (and a thread's app) get the engine's apk state and size. */
object ApkChannelReader {

    @JvmStatic
    fun attachApkSize(info: MarketInfo, apkEngine: ApkEngine) = ChannelActions.attachEngine(info, apkEngine)

    @JvmStatic
    fun attachApkSize(thread: ForumBoardThread) {
        thread.app?.let { attachApkSize(it, KoinJavaComponent.inject(ApkEngine::class.java).value) }
    }

    @JvmStatic
    fun attachApkSize(info: MarketInfo, apk: ApkExtendInfo) = ChannelActions.applyApkInfo(info, apk)
}
