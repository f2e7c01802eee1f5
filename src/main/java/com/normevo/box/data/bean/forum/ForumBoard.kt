/*
 * Describes a forum board with counts, icon, tags, its parent forum, follow state and admin flag,
 * and writes and reads it through a Parcel. Each nullable nested value is preceded by an int
 * presence flag so the reader knows whether a payload follows, and the constructor reads fields in
 * the same order writeToParcel writes them.
 */
package com.normevo.box.data.bean.forum

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

data class ForumBoard(
    val banner: String?,
    val forumBoardCommentCount: Int = 0,
    val forumBoardThreadCount: Int = 0,
    val icon: String?,
    val id: Int,
    val title: String?,
    val forumBoardTag: List<ForumBoardTag>?,
    val forum: Forum?,
    val followByCount: Int = 0,
    val isFollowed: ObservableBoolean? = ObservableBoolean(false),
    val isAdmin : Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ForumBoardTag>(size).apply {
                repeat(size) { add(ForumBoardTag.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) {
            Forum.CREATOR.createFromParcel(parcel)
        } else null,
        parcel.readInt(),
        parcel.readParcelable(ForumBoard::class.java.classLoader),
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(banner)
        writeInt(forumBoardCommentCount)
        writeInt(forumBoardThreadCount)
        writeString(icon)
        writeInt(id)
        writeString(title)

        // Presence flag, then size, then each tag without a per-item flag
        forumBoardTag?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { tag -> tag.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        forum?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        writeInt(followByCount)

        writeParcelable(isFollowed, flags)

        isAdmin?.let {
            parcel.writeInt(1)
            parcel.writeInt( if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumBoard> {
        override fun createFromParcel(parcel: Parcel): ForumBoard {
            return ForumBoard(parcel)
        }

        override fun newArray(size: Int): Array<ForumBoard?> {
            return arrayOfNulls(size)
        }
    }
}
