/*
 * Holds one ad entry; id is required and every other field is nullable.
 */
package com.normevo.box.data.bean

data class AdInfo(
    val banner: String?,
    val createAt: String?,
    val id: Int,
    val title: String?,
    val type: String?,
    val uri: String?
)
