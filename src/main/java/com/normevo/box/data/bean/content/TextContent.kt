/*
 * Wraps an optional string as the "text" kind of BaseContent. The parcel holds only that string,
 * and writeString/readString carry null through, so null data round-trips as null.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable

class TextContent(override var data: String?) : BaseContent<String?>("text", data), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextContent> {
        override fun createFromParcel(parcel: Parcel): TextContent {
            return TextContent(parcel)
        }

        override fun newArray(size: Int): Array<TextContent?> {
            return arrayOfNulls(size)
        }
    }

}
