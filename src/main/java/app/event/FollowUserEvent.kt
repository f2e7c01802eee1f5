package app.event

/**
 * A user was followed or unfollowed.
 */
class FollowUserEvent
