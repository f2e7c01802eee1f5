package com.normevo.box.bus.event

import common.event.TabClickEvent

/**
 * The reselect the home page posts is the event the tab pages subscribe to.
 */
typealias TabReselectEvent = TabClickEvent
