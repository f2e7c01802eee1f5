/*
 * Parcelable video description whose observable restSeconds starts from duration to track the
 * remaining watch time.
 */
package com.normevo.box.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableInt
import kotlinx.android.parcel.Parcelize

/**
 * restSeconds is set once from duration (truncated), or to 0 when duration is null, so later
 * changes to duration don't update it.
 */
@Parcelize
open class VideoInfo(
        val id: Long = 0,
        open val uri: String?,
        val w: Int? = null,
        val h: Int? = null,
        val size: Int? = null,
        var duration: Float? = null, // 视频时长，单位秒
        val image: ImageInfo? = null,
        val memo: String? = null
) : Parcelable {
    //PS 保存视频剩余观看时间
    val restSeconds = ObservableInt(duration?.toInt() ?: 0)
}
