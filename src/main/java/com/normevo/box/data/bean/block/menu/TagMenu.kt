/*
 * Tag menu whose shown title comes from its category; tag must be non-null before the title is
 * read.
 */
package com.normevo.box.data.bean.block.menu

import com.normevo.box.data.bean.CategoryInfo

class TagMenu(
    icon: String?,
    type: String?,
    var tag: CategoryInfo?
) : BaseMenu(icon, type) {
    override fun getShowTitle(): String? {
        return tag!!.title
    }
}
