package com.normevo.box.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 应用标签
 */
@Parcelize
data class MarketTag(
    val title: String?
) : Parcelable
