/*
 * Carries a list of related search strings as a search result item tagged "relative_search", and
 * makes it Parcelable by writing only that string list.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable

class RelativeSearchSearchResultDataItem(
    override val entity: List<String>
) : BaseSearchResultDataItem<List<String>>(
    type = "relative_search",
    entity = entity
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(entity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelativeSearchSearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): RelativeSearchSearchResultDataItem {
            // writeStringList is always given a non-null list here, so createStringArrayList
            // returns a list rather than null and the non-null assertion holds.
            return RelativeSearchSearchResultDataItem(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<RelativeSearchSearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
