package app.databinding.event.thread

/**
 * A thread's like was changed.
 */
data class LikeForumBoardThreadEvent(val threadId: Int)
