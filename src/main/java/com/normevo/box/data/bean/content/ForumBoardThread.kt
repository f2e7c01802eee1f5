/*
 * Holds one forum thread, or an ad entry for the same list, as a Parcelable so it can be passed
 * between Android components. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable nested objects carry a 1/0 presence flag and lists carry
 * their size. Content blocks go through writeParcelable, which stores each block's class so the
 * reader rebuilds the right BaseContent subclass.
 */
package com.normevo.box.data.bean.content

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.VideoInfo
import com.normevo.box.data.bean.forum.ForumBoard
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.bean.forum.ForumTag
import com.normevo.sdk.data.AwUserInfo
import java.util.Date

/**
 * The Observable fields default to new holders at 0 and false, so their values can change in place
 * through set() while the other fields stay fixed.
 */
data class ForumBoardThread(
    val id: Int,
    val user: AwUserInfo?,
    val title: String?,
    val content: List<BaseContent<*>>,
    val forumBoard: ForumBoard?,
    val forumBoardTag: List<ForumBoardTag>? = null,
    val tag: List<ForumTag>? = null,
    val createAt: Date,
    val forumBoardThreadLikeCount: ObservableInt? = ObservableInt(0),
    val forumBoardThreadCommentCount: ObservableInt? = ObservableInt(0),//评论数量
    val isSupport: ObservableBoolean? = ObservableBoolean(false),//是否支持还是反驳
    val app: MarketInfo?,//触发帖子信息
    val type: String//类型
) : Parcelable {

    /**
     * Each list is created empty on first access and exposed as a read-only List. None of them is
     * compared, hashed or parcelled.
     */
    val textList by lazy<List<String>> { ArrayList<String>() }
    val imageList by lazy<List<ImageInfo>> { ArrayList<ImageInfo>() }
    val videoList by lazy<List<VideoInfo>> { ArrayList<VideoInfo>() }

    //广告的相关属性
    var feedAd: Any? = null

    /**
     * Builds an ad entry with id 0, no user, title, board, tags or app, an empty content list, the
     * current time and type "ad"; the counters keep their defaults of 0 and false.
     */
    constructor(feedAd: Any) : this(
        0,null,null, ArrayList<BaseContent<*>>(),null, null,null,
        Date(), app = null, type = "ad") {
        this.feedAd = feedAd
    }

    /**
     * Any field added or reordered here must be mirrored in writeToParcel, or every later read
     * starts at the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(ForumBoardThread::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<BaseContent<*>>(size).apply {
                repeat(size) {
                    // The !! throws if an entry was stored as null.
                    add(parcel.readParcelable<BaseContent<*>>(ForumBoardThread::class.java.classLoader)!!)
                }
            }
        },
        if (parcel.readInt() != 0) ForumBoard.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<ForumBoardTag>(size).apply {
                // Reached only when the presence flag was non-zero; the next int is the count, so
                // flag 1 and count 2 are followed by two tag bodies.
                repeat(size) { add(ForumBoardTag.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<ForumTag>(size).apply {
                repeat(size) { add(ForumTag.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readSerializable() as Date,
        parcel.readParcelable(ForumBoardThread::class.java.classLoader),
        parcel.readParcelable(ForumBoardThread::class.java.classLoader),
        parcel.readParcelable(ForumBoardThread::class.java.classLoader),
        if (parcel.readInt() != 0) MarketInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!
    )

    /**
     * Board, tags and app are written with their own writeToParcel and no class name, so the
     * reader must use their concrete CREATOR. User, content and counters go through
     * writeParcelable and carry their class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(user, flags)
        parcel.writeString(title)
        parcel.writeInt(content.size)
        content.forEach {
            parcel.writeParcelable(it, flags)
        }
        // A null board writes only 0; a present one writes 1 and then its body, matching the
        // readInt() != 0 check on the read side.
        forumBoard?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0);
        } ?: let { parcel.writeInt(0) }
        // Writing the flag before the size keeps null (0) and empty (1, 0) distinct after a round
        // trip.
        forumBoardTag?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { info ->
                info.writeToParcel(parcel,0);
            }
        } ?: let { parcel.writeInt(0) }
        tag?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { info ->
                info.writeToParcel(parcel,0);
            }
        }  ?: let { parcel.writeInt(0) }
        // Date is Serializable rather than Parcelable, so the reader casts readSerializable back
        // to Date.
        parcel.writeSerializable(createAt)
        parcel.writeParcelable(forumBoardThreadLikeCount, flags)
        parcel.writeParcelable(forumBoardThreadCommentCount, flags)
        parcel.writeParcelable(isSupport, flags)
        app?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0);
        } ?: let { parcel.writeInt(0) }

        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumBoardThread> {
        override fun createFromParcel(parcel: Parcel): ForumBoardThread {
            return ForumBoardThread(parcel)
        }

        override fun newArray(size: Int): Array<ForumBoardThread?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares every primary constructor field; feedAd and the lazy lists are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForumBoardThread) return false

        if (id != other.id) return false
        if (user != other.user) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (forumBoard != other.forumBoard) return false
        if (forumBoardTag != other.forumBoardTag) return false
        if (tag != other.tag) return false
        if (createAt != other.createAt) return false
        if (forumBoardThreadLikeCount != other.forumBoardThreadLikeCount) return false
        if (forumBoardThreadCommentCount != other.forumBoardThreadCommentCount) return false
        if (isSupport != other.isSupport) return false
        if (app != other.app) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same fields equals checks with multiplier 31, and a null field adds 0; id 5 with a
     * null user gives 31*5+0 = 155 before title is folded in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (forumBoard?.hashCode() ?: 0)
        result = 31 * result + (forumBoardTag?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + createAt.hashCode()
        result = 31 * result + (forumBoardThreadLikeCount?.hashCode() ?: 0)
        result = 31 * result + (forumBoardThreadCommentCount?.hashCode() ?: 0)
        result = 31 * result + (isSupport?.hashCode() ?: 0)
        result = 31 * result + (app?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
