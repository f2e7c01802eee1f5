/*
 * Forwards suggestions to the callback; nothing happens when callback is null.
 */
package com.normevo.box.module.search

import app.search.SearchViewModel

internal fun SearchViewModel.deliverSuggestions(list: List<String>) = callback?.onSuggestionsShown(list)
