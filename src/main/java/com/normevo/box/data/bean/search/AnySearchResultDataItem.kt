/*
 * Holds a search result whose type string is not one of the recognized kinds, with a Parcelable
 * entity.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AnySearchResultDataItem(
    val anyType: String,
    override val entity: Parcelable
) : BaseSearchResultDataItem<Any>(anyType, entity)
