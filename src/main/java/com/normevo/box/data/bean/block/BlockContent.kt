/*
 * Contract for block payloads; both accessors default to null, so each block overrides only the
 * data it carries.
 */
package com.normevo.box.data.bean.block

import com.normevo.box.data.bean.MarketInfo

interface BlockContent {
    /**
     * 获得该区块的游戏列表
     */
    fun getMarketList(): List<MarketInfo>? = null
    /**
     * 获得更多页面需要传入的参数
     */
    fun getMoreTag(): String? = null
}
