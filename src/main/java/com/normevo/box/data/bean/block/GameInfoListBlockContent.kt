/*
 * Parcelable block carrying a list of market entries and an optional tag, which it returns as the
 * parameter for the more page.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable
import com.normevo.box.data.bean.MarketInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameInfoListBlockContent(val app: List<MarketInfo>, val tag: String?) : Parcelable, BlockContent {
    override fun getMarketList(): List<MarketInfo>? = app
    override fun getMoreTag(): String? = tag
}
