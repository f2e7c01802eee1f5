package com.normevo.box.data.bean.block

import kotlinx.android.parcel.Parcelize

/**
 * 广告区块（banner 或信息流），content.type 为广告来源
 */
@Parcelize
class AdBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: AdBlockContent?
) : BaseBlock<AdBlockContent>(id, type, title, content)
