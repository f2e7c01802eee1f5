/*
 * Wraps one MarketInfo as the "market" kind of BaseContent. The parcel holds only the MarketInfo
 * body, with no class name or null flag, so the Parcel constructor reads it straight back through
 * MarketInfo.CREATOR.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.MarketInfo

class MarketContent(override var data: MarketInfo) : BaseContent<MarketInfo>("market", data), Parcelable {

    constructor(parcel: Parcel) : this(MarketInfo.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketContent> {
        override fun createFromParcel(parcel: Parcel): MarketContent {
            return MarketContent(parcel)
        }

        override fun newArray(size: Int): Array<MarketContent?> {
            return arrayOfNulls(size)
        }
    }

}
