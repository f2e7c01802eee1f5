package app.box.bus.thread.event

/**
 * Posted after a thread's like was sent: support 1 liked, 0 taken back.
 */
data class ThreadSupportEvent(val threadId: Int, val support: Int)
