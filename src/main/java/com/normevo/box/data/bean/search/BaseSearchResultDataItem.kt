/*
 * Base for search results that tags each entity with a type string. The custom JSON adapter uses
 * that string to pick the concrete subclass, and the companion constants list the known type
 * values.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "custom")
abstract class BaseSearchResultDataItem<out T>(
    val type: String,
    open val entity: T
) : Parcelable {
    companion object {
        const val SEARCH_RESULT_TYPE_THREAD = "thread"
        const val SEARCH_RESULT_TYPE_HOT_SEARCH = "hot_search"
        const val SEARCH_RESULT_TYPE_APP = "app"
        const val SEARCH_RESULT_TYPE_RELATIVE = "relative_search"
        const val SEARCH_RESULT_TYPE_AD = "ad"
    }
}
