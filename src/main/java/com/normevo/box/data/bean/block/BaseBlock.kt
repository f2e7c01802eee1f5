/*
 * Abstract Parcelable base for page blocks. Its type string selects the concrete subclass and
 * content class in BaseBlockJsonAdapter, which Moshi uses through the custom-generator @JsonClass
 * annotation.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.squareup.moshi.JsonClass

/**
 * 区块基类
 */
@JsonClass(generateAdapter = true, generator = "custom")
abstract class BaseBlock<T : BlockContent>(
        open var id: Long,
        open var type: String?,
        open var title: String?,
        open var content: T?) : Parcelable {

    /**
     * Not a constructor property, so every new instance starts with the title shown.
     */
    val showTitle = ObservableBoolean(true) // 默认展示标题栏

    /**
     * These type strings are matched by exact equality when blocks are read and written, and
     * unknown strings are parsed as AnyBlock.
     */
    companion object {
        const val GAME_LIST_VERTICAL = "app:list:vertical" //游戏列表(纵向)
        const val GAME_LIST_HORIZONTAL = "app:list:line"   //游戏列表(横向)
        const val GAME_LIST_RANK = "app:list:rank"         //游戏列表(排名)
        const val GAME_RECOMMEND_LIST = "app:list:install" //推荐游戏列表
        const val GAME_SEARCH_LIST = "app:list:search"     //搜索游戏列表
        const val GAME_BIG_BANNER = "app:banner"           //大图banner
        const val AD_BANNER = "ad:banner"                  //广告
        const val AD_FEED = "ad:feed"                      //广告信息流
        const val MENU_LIST_ICON = "category:list:icon"    //菜单列表
        const val BANNER_LIST ="app:list:banner"           //banner列表
        const val TAG_LIST ="tag:list:grid"                //标签列表

    }
}
