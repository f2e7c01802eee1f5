/*
 * Menu for types other than link or tag; it keeps the base placeholder as its shown title.
 */
package com.normevo.box.data.bean.block.menu

open class AnyMenu(
    open override var icon: String?,
    open override var type: String?,
    val uri: String?,
    val title: String?
) : BaseMenu(icon, type)
