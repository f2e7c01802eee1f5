package com.normevo.box.data.bean.block

import kotlinx.android.parcel.Parcelize

/**
 * banner列表区块：多个应用各自的banner
 */
@Parcelize
class BannerListBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: BlockListContent<BigBannerBlockContent>?
) : BaseBlock<BlockListContent<BigBannerBlockContent>>(id, type, title, content)
