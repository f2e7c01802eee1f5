package support.apk.engine.block

import app.market.apk.ext.ChannelActions
import com.normevo.box.data.bean.block.BaseBlock
import com.peldevia.apk.ApkEngine

/** Gives every app of the blocks the engine's apk (install/download) state. */
fun ApkEngine.addBlockInstallInfo(blocks: List<BaseBlock<*>>) {
    blocks.forEach { block -> block.content?.getMarketList()?.let { ChannelActions.addAllToEngine(this, it) } }
}
