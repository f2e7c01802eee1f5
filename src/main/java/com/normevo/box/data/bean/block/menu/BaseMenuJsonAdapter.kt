/*
 * Polymorphic Moshi adapter for menus. It reads the type field from a peeked copy of the object,
 * then gives the unconsumed reader to the LinkMenu, TagMenu or AnyMenu adapter. Writing chooses
 * the adapter the same way from the value's type.
 */
package com.normevo.box.data.bean.block.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 先读取 type 字段，再交给对应子类的适配器解析
 */
class BaseMenuJsonAdapter(val moshi: Moshi) : JsonAdapter<BaseMenu>() {
    override fun fromJson(reader: JsonReader): BaseMenu? {
        // The peeked reader does not advance the real one, so the subclass adapter still parses
        // the whole object, type included.
        val peekJson = reader.peekJson()
        var type = ""
        peekJson.beginObject()
        while (peekJson.hasNext()) {
            // Only the type key is kept; every other name and its value is skipped.
            when (peekJson.selectName(JsonReader.Options.of("type"))) {
                0 -> type = peekJson.nextString()
                else -> {
                    peekJson.skipName()
                    peekJson.skipValue()
                }
            }
        }
        peekJson.endObject()
        // An object with no type key, such as {"icon":"x"}, fails here before any subclass parse.
        if (type.isEmpty()) throw Throwable("missing type")
        return when (type) {
            BaseMenu.TYPE_LINK -> moshi.adapter(LinkMenu::class.java).fromJson(reader)!!
            BaseMenu.TYPE_TAG -> moshi.adapter(TagMenu::class.java).fromJson(reader)!!
            else -> moshi.adapter(AnyMenu::class.java).fromJson(reader)!!
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseMenu?) {
        if (value == null) throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write " +
                    "nullable values."
        )
        // The cast requires the runtime class to match the type field; a TagMenu whose type is
        // "link" throws ClassCastException.
        when (value.type) {
            BaseMenu.TYPE_LINK -> moshi.adapter(LinkMenu::class.java).toJson(writer, value as LinkMenu)
            BaseMenu.TYPE_TAG -> moshi.adapter(TagMenu::class.java).toJson(writer, value as TagMenu)
            else -> moshi.adapter(AnyMenu::class.java).toJson(writer, value as AnyMenu)
        }
    }
}
