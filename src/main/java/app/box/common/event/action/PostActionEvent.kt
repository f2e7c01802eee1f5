package app.box.common.event.action

/**
 * A step the splash page takes, by its action code (see SplashFragment).
 */
data class PostActionEvent(val action: Int)
