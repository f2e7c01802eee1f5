/*
 * Replaces the view model's blocks value with the given list.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel
import com.normevo.box.data.bean.block.BaseBlock

internal fun SearchViewModel.setHotSearchBlocks(b: List<BaseBlock<*>>) {
    blocks.value = b
}
