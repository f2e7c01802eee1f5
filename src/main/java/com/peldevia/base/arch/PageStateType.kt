package com.peldevia.base.arch

/**
 * What a page shows: its content, an error, the empty view or the loading view. List pages
 * branch on the ordinal in this order.
 */
enum class PageStateType {
    NORMAL,
    ERROR,
    EMPTY,
    LOADING
}
