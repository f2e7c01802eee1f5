/*
 * A parcelable list of block payloads that derives its market list from the big banner items it
 * holds, using a custom Parceler that writes and reads the elements as a plain list.
 */
package com.normevo.box.data.bean.block

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.MarketInfo
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class BlockListContent<E> : ArrayList<E>(), Parcelable, BlockContent {
    /**
     * Derived cache, never parcelled; the list that create builds starts empty and is refilled on
     * first use.
     */
    @IgnoredOnParcel
    var marketInfoList = mutableListOf<MarketInfo>()
    override fun getMarketList(): MutableList<MarketInfo> {
        // With items [banner A, tag list, banner B] the cache becomes [A.app, B.app]; if no item
        // is a big banner it stays empty and the scan repeats on each call.
        if (marketInfoList.isEmpty()) {
            forEach { if (it is BigBannerBlockContent) marketInfoList.add(it.app) }
        }
        return marketInfoList
    }

    companion object : Parceler<BlockListContent<*>> {
        override fun BlockListContent<*>.write(parcel: Parcel, flags: Int) {
            parcel.writeList(this)
        }

        override fun create(parcel: Parcel): BlockListContent<*> =
            BlockListContent<Any?>().apply { parcel.readList(this, BlockListContent::class.java.classLoader) }
    }
}
