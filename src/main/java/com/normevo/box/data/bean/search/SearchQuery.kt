/*
 * Holds the parameters of one search request and flattens them into a Parcel field by field, with
 * createFromParcel reading them back in the same order.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
查询
 **/
@Keep
data class SearchQuery(
    val facet: String?,
    val keyword: String?,
    val openCorrect: Boolean,
    val page: Int,
    val realKeyword: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facet)
        parcel.writeString(keyword)
        // openCorrect goes out as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero int as true.
        parcel.writeInt(if (openCorrect) 1 else 0)
        parcel.writeInt(page)
        parcel.writeString(realKeyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchQuery> {
        override fun createFromParcel(parcel: Parcel): SearchQuery {
            // Arguments are read in the exact write order (facet, keyword, openCorrect, page,
            // realKeyword), so reordering either side shifts every later field into the wrong
            // property.
            return SearchQuery(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchQuery?> {
            return arrayOfNulls(size)
        }
    }

}
