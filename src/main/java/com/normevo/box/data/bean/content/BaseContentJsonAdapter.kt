/*
 * Converts content items to and from JSON objects of the form {"name": ..., "data": ...}, choosing
 * the concrete class or payload adapter from the name string. Reading first scans a peeked copy
 * for the name, then hands the untouched reader to the matching class adapter.
 */
package com.normevo.box.data.bean.content

import com.normevo.box.data.bean.ImageInfo
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.VideoInfo
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class BaseContentJsonAdapter(val moshi: Moshi, var typeArray: Array<Type>) : JsonAdapter<BaseContent<*>>(){
    /**
     * The peeked reader leaves the real reader at the start of the object, so the chosen adapter
     * below still sees the whole object, name included.
     */
    override fun fromJson(reader: JsonReader): BaseContent<*>? {
        // Peek the "name" field without consuming the reader to pick the concrete content type
        val peeker = reader.peekJson()
        var name = ""
        peeker.beginObject()
        while (peeker.hasNext()) {
            // selectName returns 0 only for "name"; any other key gives -1, so that name and its
            // value are both skipped.
            when (peeker.selectName(JsonReader.Options.of("name"))) {
                0 -> name = peeker.nextString()
                 else -> {
                    peeker.skipName()
                    peeker.skipValue()
                }
            }

        }
        peeker.endObject()

        // An object with no "name" field, or an empty one, fails here before any adapter is
        // chosen.
        if (name.isEmpty()) {
            throw Throwable("missing type")
        }
        // For {"name":"video","data":{...}} the VideoContent adapter reads the full object; an
        // unknown name such as "poll" gives AnyContent("poll", null) and skips the whole object.
        return when (name) {
             BaseContent.CONTENT_TYPE_TEXT -> moshi.adapter(TextContent::class.java).fromJson(reader)!!
             BaseContent.CONTENT_TYPE_VIDEO -> moshi.adapter(VideoContent::class.java).fromJson(reader)!!
             BaseContent.CONTENT_TYPE_IMAGE -> moshi.adapter(ImageContent::class.java).fromJson(reader)!!
             BaseContent.CONTENT_TYPE_MARKET -> moshi.adapter(MarketContent::class.java).fromJson(reader)!!
             else -> AnyContent(name, null).also { reader.skipValue() }
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseContent<*>?) {
        // Nulls are rejected here, so callers that may pass null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("name")
            value(value.name)
            name("data")

            // Each branch casts data to the type that the name implies, so a mismatched payload
            // throws ClassCastException.
            when (value.name) {
               BaseContent.CONTENT_TYPE_VIDEO ->  moshi.adapter(VideoInfo::class.java).toJson(writer,value.data as VideoInfo)
               BaseContent.CONTENT_TYPE_TEXT ->  moshi.adapter(String::class.java).toJson(writer,value.data as String)
               BaseContent.CONTENT_TYPE_IMAGE ->  moshi.adapter<List<ImageInfo>>(
                   Types.newParameterizedType(
                       List::class.java,  ImageInfo::class.java)).toJson(writer,value.data as List<ImageInfo>)
                BaseContent.CONTENT_TYPE_MARKET ->  moshi.adapter<MarketInfo>(MarketInfo::class.java).toJson(writer,value.data as MarketInfo)
                 else -> {
                     // Names outside the known set serialize data through Moshi's Object adapter
                     // by its runtime type.
                     moshi.adapter(Any::class.java).toJson(writer,value.data)
                 }
            }
            endObject()
        }
    }

}
