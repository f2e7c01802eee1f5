/*
 * A tag with id, title and thread count, parceled as two ints then a string; the constructor reads
 * in that same order, and ForumBoardTag embeds this payload directly without a presence flag.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

data class ForumTag(
    val forumBoardThreadCount: Int = 0,
    val id: Int,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        forumBoardThreadCount = parcel.readInt(),
        id = parcel.readInt(),
        title = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(forumBoardThreadCount)
        writeInt(id)
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ForumTag> {
        override fun createFromParcel(parcel: Parcel): ForumTag {
            return ForumTag(parcel)
        }

        override fun newArray(size: Int): Array<ForumTag?> {
            return arrayOfNulls(size)
        }

    }
}
