package common.event

/**
 * The home page's reselect event, the one the tab pages subscribe to.
 */
typealias TabClickEvent = shared.box.core.bus.event.TabClickEvent
