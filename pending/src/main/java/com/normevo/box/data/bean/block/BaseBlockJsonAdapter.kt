package com.normevo.box.data.bean.block

import com.normevo.box.data.bean.block.menu.BaseMenu
import com.squareup.moshi.JsonReader
import e.f.d.a.l
import e.o.a.b0
import e.o.a.r_2
import e.o.a.y
import java.lang.reflect.Type

/**
 * Chooses the concrete BaseBlock subclass from the "type" field. The type lists in fromJson and
 * toJson must stay in step.
 */
class BaseBlockJsonAdapter constructor(moshi: b0, types: Array<java.lang.reflect.Type>) : r_2<BaseBlock<*>>() {
    val moshi : b0
    var typeArray: Array<Type>
    init {
        this.moshi = moshi
        this.typeArray = types
    }

    override fun fromJson(reader: JsonReader): BaseBlock<out BlockContent>? {
        // 先把Block的type字段解析出来
        val blockObj = reader.P()
        blockObj.g()
        // Stays empty if no "type" key is found, which leads to the throw below.
        var type = ""
        while (blockObj.v()) {
            when (blockObj.a(JsonReader.a.a("type"))) {
                0 -> type = blockObj.L()
                else -> {
                    // Every key other than type is skipped here.
                    blockObj.U()
                    blockObj.V()
                }
            }
        }
        blockObj.r()
        // An empty type string is rejected the same way as a missing key.
        if(type.isEmpty()) throw Throwable("missing type")
        val json : BaseBlock<out BlockContent>?
        when(type){
           BaseBlock.GAME_BIG_BANNER -> {
                // The !! turns a null decode result into a NullPointerException instead of
                // returning null.
                json = moshi.a(BigBannerBlock::class.java)
                        .fromJson(reader)!!
            }
            // Five list types share GameListBlock, and the type field keeps them apart.
            BaseBlock.GAME_LIST_HORIZONTAL, BaseBlock.GAME_LIST_RANK,
            BaseBlock.GAME_RECOMMEND_LIST, BaseBlock.GAME_SEARCH_LIST,
            BaseBlock.GAME_LIST_VERTICAL -> {
                json = moshi.a(GameListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.AD_BANNER, BaseBlock.AD_FEED ->{
                json = moshi.a(AdBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.MENU_LIST_ICON ->{
                json = moshi.a(MenuListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.BANNER_LIST ->{
                json = moshi.a(BannerListBlock::class.java)
                        .fromJson(reader)!!
            }
            BaseBlock.TAG_LIST ->{
                json = moshi.a(TagListBlock::class.java)
                        .fromJson(reader)!!
            }
            else -> {
                // An unknown type falls back to AnyBlock instead of failing.
                json = moshi.a(AnyBlock::class.java)
                        .fromJson(reader)!!
            }
        }
        return json
    }

    override fun toJson(writer: y, value: BaseBlock<*>?) {
        // Null is rejected here, so nullable values need the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            g()
            a("id")
            b(value.id)
            a("type")
            g(value.type)
            a("title")
            g(value.title)
            a("content")
                // Content is cast to the class expected for its type. A mismatched or null content
                // throws.
                when(value.type){
                    BaseBlock.GAME_LIST_HORIZONTAL, BaseBlock.GAME_LIST_RANK,
                    BaseBlock.GAME_RECOMMEND_LIST, BaseBlock.GAME_SEARCH_LIST,
                    BaseBlock.GAME_LIST_VERTICAL ->{
                        moshi.a(GameInfoListBlockContent::class.java)
                                .toJson(writer , value.content as GameInfoListBlockContent)
                    }
                    BaseBlock.GAME_BIG_BANNER->{
                        moshi.a(BigBannerBlockContent::class.java)
                                .toJson(writer , value.content as BigBannerBlockContent)
                    }
                    BaseBlock.AD_BANNER, BaseBlock.AD_FEED ->{
                        moshi.a(AdBlockContent::class.java)
                                .toJson(writer , value.content as AdBlockContent)
                    }
                    BaseBlock.MENU_LIST_ICON ->{
                        moshi.a(l.e.a(BlockListContent::class.java , arrayOf<Type>(BaseMenu::class.java)))
                                .toJson(writer , value.content as BlockListContent<BaseMenu>)
                    }
                    BaseBlock.BANNER_LIST ->{
                        moshi.a(l.e.a(BlockListContent::class.java , arrayOf<Type>(BigBannerBlockContent::class.java)))
                                .toJson(writer , value.content as BlockListContent<BigBannerBlockContent>)
                    }
                    BaseBlock.TAG_LIST ->{
                        moshi.a(TagListBlockContent::class.java)
                                .toJson(writer , value.content as TagListBlockContent)
                    }
                    else -> {
                        moshi.a(Any::class.java).toJson(writer , value)
                    }
                }
            v()
        }
    }
}
