package common.event

/**
 * A click on the home tab that is already selected (tab 0 apps, 1 community, 2 make money,
 * 3 rank, 4 profile); type is the same index.
 */
data class TabClickEvent(val tabIndex: Int) {
    val type: Int
        get() = tabIndex
}
