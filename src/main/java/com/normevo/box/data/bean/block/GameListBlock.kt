package com.normevo.box.data.bean.block

import kotlinx.android.parcel.Parcelize

/**
 * 游戏列表区块：纵向、横向、排名、推荐安装和搜索列表共用，type 区分
 */
@Parcelize
class GameListBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: GameInfoListBlockContent?
) : BaseBlock<GameInfoListBlockContent>(id, type, title, content)
