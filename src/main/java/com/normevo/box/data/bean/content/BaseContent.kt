/*
 * Declares the shared base for content items, pairing a name that selects the concrete kind with a
 * data payload typed by that kind.
 */
package com.normevo.box.data.bean.content

import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "custom")
abstract class BaseContent<out T>(val name: String,open val data: T) : Parcelable {
    /**
     * These names are the values BaseContentJsonAdapter matches to pick a concrete class.
     */
    companion object {
        const val CONTENT_TYPE_TEXT = "text"
        const val CONTENT_TYPE_IMAGE = "image"
        const val CONTENT_TYPE_VIDEO = "video"
        const val CONTENT_TYPE_MARKET = "market"

    }
}
