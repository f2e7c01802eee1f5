/*
 * Holds content of a type with no dedicated class, keeping its type name and an optional
 * Parcelable payload, and flattens both to a Parcel in a fixed order that CREATOR reads back.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable

// Content of a type without a dedicated class; its data is kept as a Parcelable
class AnyContent(val type: String, override var data: Parcelable?) : BaseContent<Any?>(type, data ) , Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type string goes first and the payload, which may be null, second; createFromParcel
     * reads them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(data,flags)
    }

    companion object CREATOR : Parcelable.Creator<AnyContent> {
        override fun createFromParcel(parcel: Parcel): AnyContent {
            // A null type string makes the !! throw, and the payload is rebuilt with this class's
            // loader.
            return AnyContent(
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(AnyContent::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AnyContent?> {
            return arrayOfNulls(size)
        }
    }

}
