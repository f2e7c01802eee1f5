package app.databinding.event.bus

/**
 * A message for the page to show as a toast.
 */
data class ToastEvent(val message: String)
