/*
 * Requests autocomplete suggestions for the partial query from the search API.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel
import com.normevo.box.data.net.MainApi

internal suspend fun SearchViewModel.fetchSearchSuggestions(q: String) = searchApi.getSearchSuggestions(MainApi.SearchAutoCompleteParams(q))
