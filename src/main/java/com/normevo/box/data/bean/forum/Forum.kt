/*
 * Holds a forum with its banner, title, id and optional list of boards, and flattens it to and
 * from an Android Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: banner, board list, id, title.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

data class Forum(
    val banner: String?,
    var forumBoard: List<ForumBoard>?,
    val id: Int,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ForumBoard>(size).apply {
                repeat(size) { add(ForumBoard.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(banner)

        // Presence flag, then size, then each board without a per-item flag
        forumBoard?.let {
            parcel.writeInt(1)
            writeInt(it.size)
            it.forEach { board -> board.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        writeInt(id)
        writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Forum> {
        override fun createFromParcel(parcel: Parcel): Forum {
            return Forum(parcel)
        }

        override fun newArray(size: Int): Array<Forum?> {
            return arrayOfNulls(size)
        }
    }
}
