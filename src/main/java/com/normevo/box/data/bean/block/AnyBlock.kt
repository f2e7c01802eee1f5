/*
 * Block of an unknown type: its content starts null and is kept out of both parcelling and Java
 * serialization.
 */
package com.normevo.box.data.bean.block

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * 未知类型的区块：只保留 id、type 和 title，内容不解析
 */
@Parcelize
class AnyBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?
) : BaseBlock<BlockContent>(id, type, title, null) {
    @IgnoredOnParcel
    @Transient
    override var content: BlockContent? = null
}
