/*
 * Link menu with a uri target; its own title field is the shown title.
 */
package com.normevo.box.data.bean.block.menu

class LinkMenu(
    override var icon: String?,
    override var type: String?,
    val uri: String?,
    val title: String?
) : BaseMenu(icon, type) {
    override fun getShowTitle(): String? {
        return title
    }
}
