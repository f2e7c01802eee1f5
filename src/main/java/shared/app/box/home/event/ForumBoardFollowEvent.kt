package shared.app.box.home.event

/**
 * Posted after a board was followed (follow 1) or unfollowed (0).
 */
data class ForumBoardFollowEvent(val boardId: Int, val follow: Int)
