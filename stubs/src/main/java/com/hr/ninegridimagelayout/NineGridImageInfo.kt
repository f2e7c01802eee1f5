// Stand-in for NineGridImageLayout (com.hr.ninegridimagelayout, not served by any registry): one
// image of the grid, with its size when known (0 when not) and its content type ("jpg", "gif", ...).
package com.hr.ninegridimagelayout

open class NineGridImageInfo(
    val url: String,
    val width: Int,
    val height: Int,
    val contentType: String,
)
