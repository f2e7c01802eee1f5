/*
 * Display contract for a menu: an icon and a title, either of which may be null.
 */
package com.normevo.box.data.bean.block.menu

/**
 * 菜单
 */
interface Menu {
    fun getShowIcon(): String?
    fun getShowTitle(): String?

}
