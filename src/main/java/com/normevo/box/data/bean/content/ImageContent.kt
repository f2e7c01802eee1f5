/*
 * Wraps a list of ImageInfo as the "image" kind of BaseContent and parcels it as a count followed
 * by each image's fields. Images are written with writeToParcel rather than writeParcelable, so
 * the constructor reads exactly that many back through ImageInfo.CREATOR.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.ImageInfo

class ImageContent(override var data: List<out ImageInfo>) : BaseContent<List<out ImageInfo>>("image", data), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<ImageInfo>(size).apply {
            repeat(size) { add(ImageInfo.CREATOR.createFromParcel(parcel)) }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,0);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageContent> {
        override fun createFromParcel(parcel: Parcel): ImageContent {
            return ImageContent(parcel)
        }

        override fun newArray(size: Int): Array<ImageContent?> {
            return arrayOfNulls(size)
        }
    }
}
