/*
 * Parcelable search facet holding a name, a title and how many results it matched.
 */
package com.normevo.box.data.bean.search

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Facet(
    val name: String?,
    val searchCount: Int,
    val title: String?
) : Parcelable
