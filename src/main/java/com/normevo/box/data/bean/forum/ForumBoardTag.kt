/*
 * Pairs a forum tag with a board thread count, optional id and admin flag, and moves it through a
 * Parcel. Equality and hashing depend only on id.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

class ForumBoardTag(
    val forumBoardThreadCount: Int = 0,
    val tag: ForumTag,
    val id: Int?,
    val isAdmin: Boolean? = null
) : Parcelable {
    /**
     * Selection state is not written to the parcel, so a restored tag always starts unselected.
     */
    var selected: ObservableBoolean = ObservableBoolean(false)
    constructor(parcel: Parcel) : this(
        forumBoardThreadCount = parcel.readInt(),
        tag = ForumTag.CREATOR.createFromParcel(parcel),
        id = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        isAdmin = if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(forumBoardThreadCount)
        tag.writeToParcel(parcel, 0)

        id?.let {
            writeInt(1)
            writeInt(it)
        } ?: parcel.writeInt(0)

        isAdmin?.let {
            writeInt(1)
            writeInt( if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ForumBoardTag> {
        override fun createFromParcel(parcel: Parcel): ForumBoardTag {
            return ForumBoardTag(parcel)
        }

        override fun newArray(size: Int): Array<ForumBoardTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two tags with the same id are equal even if their tag, counts or selection differ; two null
     * ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForumBoardTag

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id ?: 0
    }
}
