package com.normevo.box.data.bean.block

import kotlinx.android.parcel.Parcelize

/**
 * 大图banner区块：一个应用和它的banner
 */
@Parcelize
class BigBannerBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: BigBannerBlockContent?
) : BaseBlock<BigBannerBlockContent>(id, type, title, content)
