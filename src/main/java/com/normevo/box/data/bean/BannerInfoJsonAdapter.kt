/*
 * Converts BannerInfo to and from one flat JSON object whose type field picks the body. fromJson
 * peeks ahead for type, then lets the ImageInfo or VideoInfo adapter read the same object from the
 * unmoved reader. toJson writes type, then flattens that adapter's fields beside it.
 */
package com.normevo.box.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerInfoJsonAdapter(
    val moshi: Moshi
) : JsonAdapter<BannerInfo>() {



    override fun fromJson(reader: JsonReader): BannerInfo? {
        // peekJson consumes nothing from reader, which is why the delegate can still begin the
        // object.
        val type = reader.peekJson().run {
            beginObject()
            var type = ""
            while (hasNext()) {
                // selectName gives 0 for type and -1 otherwise, leaving that name unread, so the
                // else branch must skip both name and value.
                when (selectName(JsonReader.Options.of("type"))) {
                    0 -> type = nextString()
                    else -> {
                        // Unknown data, skip it
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            type
        }
        if (type.isEmpty()) throw Throwable("missing type")
        // For example, type "gif" skips the whole object and returns TYPE_UNKNOWN with both infos
        // null.
        return when(type){
            BannerInfo.TYPE_IMAGE -> {
                val imageInfo  = moshi.adapter(ImageInfo::class.java).fromJson(reader)
                BannerInfo(BannerInfo.TYPE_IMAGE,imageInfo!!,null)
            }
            BannerInfo.TYPE_VIDEO -> {
                val videoInfo = moshi.adapter(VideoInfo::class.java).fromJson(reader)

                BannerInfo(BannerInfo.TYPE_VIDEO,null,videoInfo!!)
            }
            else -> {
                reader.skipValue()
                BannerInfo(BannerInfo.TYPE_UNKNOWN,null,null)
            }
        }

    }

    override fun toJson(writer: JsonWriter, info: BannerInfo?) {
        if (info == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Written flat, as fromJson reads it: the type beside the image's or the video's own fields.
        writer.run {
            beginObject()
            name("type").value(info.type)
            // Flattening turns the delegate's beginObject and endObject into no-ops.
            val token = beginFlatten()
            when (info.type) {
                BannerInfo.TYPE_IMAGE -> moshi.adapter(ImageInfo::class.java).toJson(writer, info.imageInfo)
                BannerInfo.TYPE_VIDEO -> moshi.adapter(VideoInfo::class.java).toJson(writer, info.videoInfo)
            }
            endFlatten(token)
            endObject()
        }
    }
}
