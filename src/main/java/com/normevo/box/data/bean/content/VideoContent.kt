/*
 * Wraps one VideoInfo as the "video" kind of BaseContent. Unlike the image and market kinds, it
 * writes data with writeParcelable, which stores the class name; the Parcel constructor reads it
 * back with readParcelable, and the !! throws if nothing was stored.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.VideoInfo

class VideoContent(override var data: VideoInfo) : BaseContent<VideoInfo>("video", data), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readParcelable(VideoContent::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            return VideoContent(parcel)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

}
