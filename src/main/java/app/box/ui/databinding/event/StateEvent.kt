package app.box.ui.databinding.event

/**
 * A one-off page action a view model hands to its page (e.g. SettingViewModel's logout / update).
 */
data class StateEvent(val action: Int)
