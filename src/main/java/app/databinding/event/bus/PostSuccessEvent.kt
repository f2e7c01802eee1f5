package app.databinding.event.bus

/**
 * A thread was published or edited.
 */
class PostSuccessEvent
