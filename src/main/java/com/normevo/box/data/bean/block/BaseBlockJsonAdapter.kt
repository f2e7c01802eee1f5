/*
 * Polymorphic Moshi adapter for BaseBlock. On read it looks ahead at the object's "type" field
 * without consuming it, then hands the untouched reader to the adapter of the matching subclass,
 * falling back to AnyBlock. On write it emits id, type, title and content itself, choosing the
 * content adapter from the same type string, so both branches must gain a case when a block type
 * is added.
 */
package com.normevo.box.data.bean.block

import com.normevo.box.data.bean.block.menu.BaseMenu
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class BaseBlockJsonAdapter constructor(moshi: Moshi, types: Array<java.lang.reflect.Type>) : JsonAdapter<BaseBlock<*>>() {
    val moshi : Moshi
    var typeArray: Array<Type>
    init {
        this.moshi = moshi
        this.typeArray = types
    }

    override fun fromJson(reader: JsonReader): BaseBlock<out BlockContent>? {
        // 先把Block的type字段解析出来
        val blockObj = reader.peekJson()
        blockObj.beginObject()
        var type = ""
        while (blockObj.hasNext()) {
            // selectName returns 0 only for the name "type". Every other name and value is
            // skipped, and if "type" repeats, the last value wins.
            when (blockObj.selectName(JsonReader.Options.of("type"))) {
                0 -> type = blockObj.nextString()
                else -> {
                    blockObj.skipName()
                    blockObj.skipValue()
                }
            }
        }
        blockObj.endObject()
        // An absent or empty type stops parsing with a plain Throwable rather than a Moshi JSON
        // exception.
        if(type.isEmpty()) throw Throwable("missing type")
        val json : BaseBlock<out BlockContent>?
        when(type){
           // For example, "app:banner" becomes a BigBannerBlock, whose adapter reads the whole
           // object from the start.
           BaseBlock.GAME_BIG_BANNER -> {
                json = moshi.adapter(BigBannerBlock::class.java)
                        .fromJson(reader)!!
            }
            // Five list type strings all map to GameListBlock.
            BaseBlock.GAME_LIST_HORIZONTAL, BaseBlock.GAME_LIST_RANK,
            BaseBlock.GAME_RECOMMEND_LIST, BaseBlock.GAME_SEARCH_LIST,
            BaseBlock.GAME_LIST_VERTICAL -> {
                json = moshi.adapter(GameListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.AD_BANNER, BaseBlock.AD_FEED ->{
                json = moshi.adapter(AdBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.MENU_LIST_ICON ->{
                json = moshi.adapter(MenuListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.BANNER_LIST ->{
                json = moshi.adapter(BannerListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.TAG_LIST ->{
                json = moshi.adapter(TagListBlock::class.java)
                        .fromJson(reader)!!
            }
            else -> {
                // Any unrecognised type string is read as AnyBlock instead of failing.
                json = moshi.adapter(AnyBlock::class.java)
                        .fromJson(reader)!!
            }
        }
        return json
    }

    /**
     * Writes only id, type, title and content. For the listed types, content must be non-null and
     * of the matching class, or the cast throws.
     */
    override fun toJson(writer: JsonWriter, value: BaseBlock<*>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            value(value.id)
            name("type")
            value(value.type)
            name("title")
            value(value.title)
            name("content")
                when(value.type){
                    BaseBlock.GAME_LIST_HORIZONTAL, BaseBlock.GAME_LIST_RANK,
                    BaseBlock.GAME_RECOMMEND_LIST, BaseBlock.GAME_SEARCH_LIST,
                    BaseBlock.GAME_LIST_VERTICAL ->{
                        moshi.adapter(GameInfoListBlockContent::class.java)
                                .toJson(writer , value.content as GameInfoListBlockContent)
                    }
                    BaseBlock.GAME_BIG_BANNER->{
                        moshi.adapter(BigBannerBlockContent::class.java)
                                .toJson(writer , value.content as BigBannerBlockContent)
                    }
                    BaseBlock.AD_BANNER, BaseBlock.AD_FEED ->{
                        moshi.adapter(AdBlockContent::class.java)
                                .toJson(writer , value.content as AdBlockContent)
                    }
                    BaseBlock.MENU_LIST_ICON ->{
                        // BlockListContent is generic, so its element class is passed in a
                        // parameterized type for Moshi to resolve the items.
                        moshi.adapter<BlockListContent<BaseMenu>>(Types.newParameterizedType(BlockListContent::class.java , BaseMenu::class.java))
                                .toJson(writer , value.content as BlockListContent<BaseMenu>)
                    }
                    BaseBlock.BANNER_LIST ->{
                        moshi.adapter<BlockListContent<BigBannerBlockContent>>(Types.newParameterizedType(BlockListContent::class.java , BigBannerBlockContent::class.java))
                                .toJson(writer , value.content as BlockListContent<BigBannerBlockContent>)
                    }
                    BaseBlock.TAG_LIST ->{
                        moshi.adapter(TagListBlockContent::class.java)
                                .toJson(writer , value.content as TagListBlockContent)
                    }
                    else -> {
                        // Other types, including a null type, write content through the Any
                        // adapter, which serialises by the value's runtime class.
                        moshi.adapter(Any::class.java).toJson(writer , value.content)
                    }
                }
            endObject()
        }
    }
}
