package app.event

/**
 * Asks the forum pickers to load the forum list again.
 */
class ForumRefreshEvent
