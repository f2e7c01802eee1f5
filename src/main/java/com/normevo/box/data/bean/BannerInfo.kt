/*
 * A banner item that carries either image or video info, tagged by a type string.
 */
package com.normevo.box.data.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BannerInfo(
    val type: String?,
    val imageInfo: ImageInfo?,
    val videoInfo: VideoInfo?
) : Parcelable{
    /**
     * These are the type values BannerInfoJsonAdapter handles; any other type becomes
     * TYPE_UNKNOWN.
     */
    companion object{
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
        const val TYPE_UNKNOWN = "unknown"
    }
}
