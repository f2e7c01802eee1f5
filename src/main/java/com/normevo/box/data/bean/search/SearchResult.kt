/*
 * Bundles everything a search returns (keyword suggestions, facets, the typed result items, the
 * search time and the originating query) and writes it into a Parcel by hand. The writer and
 * createFromParcel must mirror each other exactly. Nullable keyword lists rely on Parcel's own
 * null marking. Facets and the query get an explicit 1/0 presence flag. The mixed result list is
 * written with the concrete class name of each item, so each item is rebuilt by its own creator.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

/**
 搜索结果总数据
 **/
@Keep
data class SearchResult(
    val correctedKeyword: List<String>?,
    val relatedKeyword: List<String>?,
    val hotKeyword: List<String>?,
    val facet: List<Facet>?,
    val list: List<BaseSearchResultDataItem<*>>,
    val searchTime: Double,
    val query: SearchQuery?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(correctedKeyword)
        parcel.writeStringList(relatedKeyword)
        parcel.writeStringList(hotKeyword)
        // A null facet list writes a single 0, while a list of two facets writes 1, then 2, then
        // the fields of each facet back to back, with no per-facet length or type.
        if (facet != null) {
            parcel.writeInt(1)
            parcel.writeInt(facet.size)
            facet.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(list.size)
        list.forEach {
            // writeParcelable records each item's class name before its data, which is what lets
            // readParcelable pick the right subclass creator when reading.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeDouble(searchTime)
        // The query is written as a presence flag followed by its fields, like the facets.
        if (query != null) {
            parcel.writeInt(1)
            query.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            val correctedKeyword = parcel.createStringArrayList()
            val relatedKeyword = parcel.createStringArrayList()
            val hotKeyword = parcel.createStringArrayList()
            // A leading flag marks whether the facet list was written at all
            val facet = if (parcel.readInt() != 0) {
                val facetCount = parcel.readInt()
                ArrayList<Facet>(facetCount).apply {
                    repeat(facetCount) { add(parcelableCreator<Facet>().createFromParcel(parcel)) }
                }
            } else {
                null
            }
            val itemCount = parcel.readInt()
            val list = ArrayList<BaseSearchResultDataItem<*>>(itemCount).apply {
                repeat(itemCount) {
                    // This class's loader is used to resolve the item class names that
                    // writeParcelable recorded.
                    add(parcel.readParcelable<BaseSearchResultDataItem<*>>(SearchResult::class.java.classLoader)!!)
                }
            }
            val searchTime = parcel.readDouble()
            val query = if (parcel.readInt() != 0) SearchQuery.CREATOR.createFromParcel(parcel) else null
            return SearchResult(correctedKeyword, relatedKeyword, hotKeyword, facet, list, searchTime, query)
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
