package com.normevo.box.data.bean.block

import kotlinx.android.parcel.Parcelize

/**
 * 标签列表区块
 */
@Parcelize
class TagListBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: TagListBlockContent?
) : BaseBlock<TagListBlockContent>(id, type, title, content)
