package app.apk.helper

import android.view.View
import androidx.fragment.app.Fragment
import app.base.util.FragmentLauncher
import app.market.apk.ext.ChannelActions
import com.normevo.box.R
import com.normevo.box.data.adapter.toDefaultUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlockContent
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.utils.ApkClickHandler
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import org.koin.java.KoinJavaComponent
import support.apk.engine.block.addBlockInstallInfo

/**
 * The block lists' side of the apk state and of their clicks. A click inside a block arrives
 * with the block in the view's item_data_tag and the clicked sub item in item_data_sub_tag
 * (BlockItemClickHandler); a click on the block's title row has no sub item.
 */
object ApkChannelReader {

    /** Gives every app of the loaded blocks the engine's apk state. */
    @JvmStatic
    fun updateItemExtendInfoFromApks(apkEngine: ApkEngine, blocks: List<BaseBlock<*>>) {
        apkEngine.addBlockInstallInfo(blocks)
    }

    @JvmStatic
    fun updateApkExtendInfoIfUrlEquals(info: MarketInfo?, apk: ApkExtendInfo) = ChannelActions.applyApkInfo(info, apk)

    /**
     * An app (or a banner's app): its download/open button (bt_android) goes through
     * ApkClickHandler, the rest of it opens the detail page. A tag or tag menu opens that tag's
     * app list, a link menu its page, and the title row the block's "more" list.
     */
    @JvmStatic
    fun clickActions(fragment: Fragment, view: View?, block: BaseBlock<*>?) {
        view ?: return
        when (val sub = view.getTag(R.id.item_data_sub_tag)) {
            is MarketInfo -> openApp(fragment, view, sub)
            is BigBannerBlockContent -> openApp(fragment, view, sub.app)
            is TagMenu -> sub.tag?.title?.let { openList(fragment, it, block) }
            is LinkMenu -> sub.uri?.let { ProtocolActivity.start(fragment, "", toDefaultUrl(it)) }
            is String -> openList(fragment, sub, block)
            null -> block?.content?.getMoreTag()?.let { openList(fragment, it, block) }
        }
    }

    /** The tag's app list, on its own page with a top bar. */
    private fun openList(fragment: Fragment, tag: String, block: BaseBlock<*>?) {
        FragmentLauncher(fragment).apply {
            put("tag", tag)
            put("parent", block?.title ?: "")
            put("show_toolbar", true)
        }.start(GameListFragment::class.java)
    }

    private fun openApp(fragment: Fragment, view: View, info: MarketInfo) {
        if (view.id == R.id.bt_android) {
            ApkClickHandler.handleMarkClick(
                fragment, info,
                KoinJavaComponent.inject(MainApi::class.java).value,
                KoinJavaComponent.inject(ApkEngine::class.java).value
            )
        } else {
            AppDetailFragment.start(fragment, info)
        }
    }
}
