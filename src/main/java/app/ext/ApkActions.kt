package app.ext

import androidx.databinding.ObservableBoolean
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.bean.content.VideoContent
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo

/**
 * The thread feeds' side of a thread: its content split into texts, images and videos for the
 * rows, its app joined to the apk engine, and the feed's shared sound switch.
 */
object ApkActions {

    /** Fills each thread's textList, imageList and videoList from its content blocks. */
    @JvmStatic
    fun processThreads(threads: List<ForumBoardThread?>) {
        for (thread in threads) {
            thread ?: continue
            val texts = thread.textList as MutableList<String>
            val images = thread.imageList as MutableList<ImageInfo>
            val videos = thread.videoList as MutableList<VideoInfo>
            texts.clear()
            images.clear()
            videos.clear()
            for (content in thread.content) {
                when (content) {
                    is TextContent -> content.data?.let { texts.add(it) }
                    is ImageContent -> images.addAll(content.data)
                    is VideoContent -> videos.add(content.data)
                }
            }
        }
    }

    /** Gives each thread's app the engine's download state for its url and package. */
    @JvmStatic
    fun syncApkStatus(apkEngine: ApkEngine, threads: List<ForumBoardThread?>) {
        for (thread in threads) {
            val app = thread?.app ?: continue
            val android = app.android ?: continue
            val url = android.url ?: continue
            android.extendInfo.set(
                apkEngine.obtainApkInfo(toUnionUrl(url), android.packageName, android.packageSize ?: 0L, app.id)
            )
        }
    }

    /** An engine event for the app's url or package replaces the app's download state. */
    @JvmStatic
    fun updateApkInfo(info: MarketInfo, apk: ApkExtendInfo) {
        val android = info.android ?: return
        val url = android.url ?: return
        val samePackage = !android.packageName.isNullOrBlank() && android.packageName == apk.id.packageName
        if (toUnionUrl(url) == apk.id.url || samePackage) {
            android.extendInfo.set(apk)
            android.extendInfo.notifyChange()
        }
    }

    /** Turns the feed videos' sound on or off (the players follow the switch and keep it). */
    @JvmStatic
    fun toggleVolume(switcher: ObservableBoolean) {
        switcher.set(!switcher.get())
    }
}
