/*
 * Parcelable BlockContent for ad blocks that carries only a nullable type string.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdBlockContent(
        val type: String?
) : BlockContent, Parcelable
