/*
 * Replaces the view model's searchResult value with the given result.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel
import com.normevo.box.data.bean.search.SearchResult

internal fun SearchViewModel.setSearchResult(res: SearchResult) {
    searchResult.value = res
}
