/*
 * Parcelable wrapper that holds a single nullable web page URL.
 */
package com.normevo.box.data.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebInfo (
    val url: String?
) : Parcelable
