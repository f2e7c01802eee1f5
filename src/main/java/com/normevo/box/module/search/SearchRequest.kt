/*
 * Runs a search for the text with scope "all", passing isUserQuery from the view model.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.net.MainApi

internal suspend fun SearchViewModel.requestSearch(txt: String): SearchResult {
    return searchApi.search(MainApi.SearchParams(txt, "all", 1, isUserQuery))
}
