/*
 * Pairs one market entry with its banner as a parcelable block; its market list is a new one-item
 * list holding just that entry.
 */
package com.normevo.box.data.bean.block

import android.os.Parcelable
import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.MarketInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BigBannerBlockContent(val app: MarketInfo, val banner: BannerInfo) : Parcelable, BlockContent {
    override fun getMarketList(): MutableList<MarketInfo>? = mutableListOf(app)
}
