package com.peldevia.base.arch

/**
 * Why a page loads: the first fetch, a pull-to-refresh, the next page at the end of a list or
 * the previous page at its start. List pages branch on the ordinal in this order.
 */
enum class LoadType {
    FETCH,
    REFRESH,
    MORE,
    PRE
}
