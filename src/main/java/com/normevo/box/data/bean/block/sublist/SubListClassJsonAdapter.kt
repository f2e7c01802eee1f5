package com.normevo.box.data.bean.block.sublist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a project class that extends a list (BlockListContent<E> : ArrayList<E>) as the
 * JSON array it is: a new instance from its no-argument constructor, filled element by element
 * with the adapter of its element type (BlockListContent<BaseMenu> → BaseMenu).
 */
class SubListClassJsonAdapter(
    private val rawType: Class<*>,
    private val elementAdapter: JsonAdapter<Any?>
) : JsonAdapter<MutableCollection<Any?>>() {

    override fun fromJson(reader: JsonReader): MutableCollection<Any?> {
        @Suppress("UNCHECKED_CAST")
        val result = rawType.getDeclaredConstructor().newInstance() as MutableCollection<Any?>
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader))
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: MutableCollection<Any?>?) {
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }

    override fun toString(): String = "JsonAdapter($rawType)"

    companion object {
        /**
         * Claims collections whose class is not a JDK/Android one (those Moshi's own collection
         * adapter or nobody handles), so it must be added before KotlinJsonAdapterFactory.
         */
        @JvmField
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            if (annotations.isNotEmpty() || Util.isPlatformType(rawType)
                || !Collection::class.java.isAssignableFrom(rawType)) {
                return@Factory null
            }
            val elementType = Types.collectionElementType(type, Collection::class.java)
            SubListClassJsonAdapter(rawType, moshi.adapter<Any?>(elementType)).nullSafe()
        }
    }
}
