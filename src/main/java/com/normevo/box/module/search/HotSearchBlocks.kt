/*
 * Fetches the blocks keyed "search:index" and ranks game list entries in place before returning
 * them.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.net.MainApi

internal suspend fun SearchViewModel.fetchHotSearchBlocks(): List<BaseBlock<*>> {
    val blocks = searchApi.getAppBlocks(MainApi.AppBlockParams("search:index", 1))
    // Blocks of other types pass through untouched; a null content or app list skips ranking for
    // that block.
    blocks.forEach { b ->
        if (b is GameListBlock) {
            // Ranks start at 1 in list order
            b.content?.app?.forEachIndexed { i, tag -> tag.rank = i + 1 }
        }
    }
    return blocks
}
