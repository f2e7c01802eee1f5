/*
 * Supplies the generic block-list type, read via .type, that RankViewModel hands to its request
 * cache.
 */
package com.normevo.box.module.home.game

import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BlockContent
import com.peldevia.base.arch.cache.TypeHelper

class BlockListType : TypeHelper<List<BaseBlock<out BlockContent>>>()
