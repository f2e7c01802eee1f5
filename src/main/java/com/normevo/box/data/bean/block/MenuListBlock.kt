package com.normevo.box.data.bean.block

import com.normevo.box.data.bean.block.menu.BaseMenu
import kotlinx.android.parcel.Parcelize

/**
 * 菜单列表区块：链接菜单和分类标签菜单
 */
@Parcelize
class MenuListBlock(
        override var id: Long,
        override var type: String?,
        override var title: String?,
        override var content: BlockListContent<BaseMenu>?
) : BaseBlock<BlockListContent<BaseMenu>>(id, type, title, content)
