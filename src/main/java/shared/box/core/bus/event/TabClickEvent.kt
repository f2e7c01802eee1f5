package shared.box.core.bus.event

/**
 * Posted on the event bus when the bottom tab that is already selected is clicked again; type is
 * that tab's index (0 Apps, 1 Community, 2 Make-money, 3 Rank, 4 Me).
 */
class TabClickEvent(val type: Int) {
    val tabIndex: Int
        get() = type
}
