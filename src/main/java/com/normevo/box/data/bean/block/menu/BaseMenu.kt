/*
 * Base of the menu types, holding icon and type; subclasses override the shown title, and the two
 * constants pick the subclass during JSON parsing.
 */
package com.normevo.box.data.bean.block.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseMenu(
    open var icon: String?,
    open var type: String?
) {
    open fun getShowIcon(): String? {
        return icon
    }

    /**
     * Placeholder used by any subclass that does not override it.
     */
    open fun getShowTitle(): String? {
        return "未知'"
    }

    companion object {
        const val TYPE_LINK = "link"
        const val TYPE_TAG = "tag"
    }
}
