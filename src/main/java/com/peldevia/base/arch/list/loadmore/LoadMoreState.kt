package com.peldevia.base.arch.list.loadmore

/**
 * State of the load-more row at the end of a list. base_load_more_layout picks its text by the
 * ordinal: loading (with the progress bar), finished, error (tap to retry), none (no row), end
 * (no more data).
 */
enum class LoadMoreState {
    STATE_LOADING,
    STATE_FINISHED,
    STATE_ERROR,
    STATE_NONE,
    STATE_END
}
