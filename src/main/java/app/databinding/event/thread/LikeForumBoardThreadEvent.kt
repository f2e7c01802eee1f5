package app.databinding.event.thread

import app.box.bus.thread.event.ThreadSupportEvent

/**
 * A thread's like changed: the event the thread page posts after its like was sent.
 */
typealias LikeForumBoardThreadEvent = ThreadSupportEvent
