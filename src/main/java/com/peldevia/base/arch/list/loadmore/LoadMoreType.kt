package com.peldevia.base.arch.list.loadmore

/**
 * Where a list loads further pages: nowhere, before the first item (scrolled to the top) or after
 * the last item. List pages branch on the ordinal in this order.
 */
enum class LoadMoreType {
    NONE,
    PRE,
    MORE
}
