/*
 * Search result whose type is fixed to "app" and whose entity is a MarketInfo record.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable

import com.normevo.box.data.bean.MarketInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
class AppSearchResultDataItem(
    override var entity: MarketInfo
) : BaseSearchResultDataItem<MarketInfo>("app", entity),
    Parcelable
