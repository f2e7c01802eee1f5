/*
 * Moshi adapter for the polymorphic search result hierarchy. On reading, it peeks ahead for the
 * "type" name and then hands the untouched object to the matching subclass adapter. On writing, it
 * emits the type followed by an "entity" field serialized for that type.
 */
package com.normevo.box.data.bean.search

import android.os.Bundle
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.peldevia.base.arch.cache.TypeHelper

import java.lang.reflect.Type

class BaseSearchResultDataItemJsonAdapter(
    val moshi: Moshi,
    var typeArray: Array<Type>
) : JsonAdapter<BaseSearchResultDataItem<*>>() {
    override fun fromJson(reader: JsonReader): BaseSearchResultDataItem<*> {
        // Look ahead for the "type" field without consuming the original reader
        val tmpReader = reader.peekJson()
        tmpReader.beginObject()
        var type = ""
        // Scans only the object's top-level names and skips every other field with its value, so a
        // "type" inside a nested object is never picked up.
        while (tmpReader.hasNext()) {
            when (tmpReader.selectName(JsonReader.Options.of("type"))) {
                0 ->
                    type = tmpReader.nextString()
                else -> {
                    tmpReader.skipName()
                    tmpReader.skipValue()
                }
            }
        }
        tmpReader.endObject()
        // Both an absent and an empty "type" fail here, before the real reader has moved.
        if (type.isEmpty()) throw Throwable("missing type")
        // Each known type reads the whole object again from the original reader. Any other type
        // becomes an AnySearchResultDataItem holding an empty Bundle, and the object is skipped so
        // the reader ends up after it.
        return when (type) {
            "thread" -> moshi.adapter(ThreadSearchResultDataItem::class.java).fromJson(reader)!!
            "app" -> moshi.adapter(AppSearchResultDataItem::class.java).fromJson(reader)!!
            "hot_search" -> moshi.adapter(HotSearchSearchResultDataItem::class.java)
                .fromJson(reader)!!
            "relative_search" -> moshi.adapter(RelativeSearchSearchResultDataItem::class.java)
                .fromJson(reader)!!
            else -> AnySearchResultDataItem(type, Bundle()).also { reader.skipValue() }
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseSearchResultDataItem<*>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        writer.value(value.type)
        writer.name("entity")
        // The entity is cast according to the type string, so a type that does not match the
        // entity's class throws ClassCastException.
        when (value.type) {
            "thread" -> moshi.adapter(ForumBoardThread::class.java)
                .toJson(writer, value.entity as ForumBoardThread)
            "app" -> moshi.adapter(MarketInfo::class.java)
                .toJson(writer, value.entity as MarketInfo)
            "hot_search" -> moshi.adapter<List<String>>(object : TypeHelper<List<String>>() {}.type)
                .toJson(writer, value.entity as List<String>)
            "relative_search" -> moshi.adapter<List<String>>(object : TypeHelper<List<String>>() {}.type)
                .toJson(writer, value.entity as List<String>)
            else -> moshi.adapter(Any::class.java)
                .toJson(writer, value.entity)
        }
        writer.endObject()
    }
}
