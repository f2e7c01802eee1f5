/*
 * Parcels an image's id, uri, size and memo; the Parcel constructor reads the five values in the
 * order writeToParcel writes them.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片信息，uri 为相对地址时由 toImageUrl 补全域名
 */
data class ImageInfo(
    val id: Long = 0,
    val uri: String,
    val w: Int? = null,
    val h: Int? = null,
    val memo: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uri)
        // writeValue keeps null widths and heights, which readValue returns as null.
        parcel.writeValue(w)
        parcel.writeValue(h)
        parcel.writeString(memo)
    }

    /**
     * 0 because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
