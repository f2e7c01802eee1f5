/*
 * Event carrying a hot-search text, which may be null, to whoever handles it.
 */
package com.normevo.box.data.bean.search

data class HotSearchEvent(val searchTxt: String?)
