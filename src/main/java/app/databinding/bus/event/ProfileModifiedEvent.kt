package app.databinding.bus.event

/**
 * The user's profile was changed.
 */
class ProfileModifiedEvent
