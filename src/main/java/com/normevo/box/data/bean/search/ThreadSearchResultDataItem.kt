/*
 * Wraps one forum thread as a search result item tagged "thread", and parcels it by delegating
 * entirely to the thread's own writer and CREATOR.
 */
package com.normevo.box.data.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.normevo.box.data.bean.content.ForumBoardThread

/**
论坛帖子
 **/
class ThreadSearchResultDataItem(
    override val entity: ForumBoardThread
) : BaseSearchResultDataItem<ForumBoardThread>("thread", entity), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the thread's fields are written, with no tag or length, so createFromParcel must
        // consume exactly what ForumBoardThread writes.
        entity.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadSearchResultDataItem> {
        override fun createFromParcel(parcel: Parcel): ThreadSearchResultDataItem {
            return ThreadSearchResultDataItem(ForumBoardThread.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ThreadSearchResultDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
