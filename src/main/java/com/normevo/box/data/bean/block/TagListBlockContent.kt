/*
 * Parcelable block of tag strings; it keeps both BlockContent defaults, so both return null.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagListBlockContent(
    val tag: List<String>?
) : Parcelable, BlockContent
