/*
 * Search result whose type is fixed to "hot_search" and whose entity is a list of keyword strings.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class HotSearchSearchResultDataItem(
    override val entity: List<String>
) : BaseSearchResultDataItem<List<String>>(SEARCH_RESULT_TYPE_HOT_SEARCH, entity), Parcelable
