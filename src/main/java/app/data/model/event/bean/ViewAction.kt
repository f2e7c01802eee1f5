package app.data.model.event.bean

/**
 * An action code a view model posts for its page to act on (RegisterViewModel: 1 = registered).
 */
data class ViewAction(val code: Int)
