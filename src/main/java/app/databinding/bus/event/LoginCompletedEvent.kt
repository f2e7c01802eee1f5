package app.databinding.bus.event

import com.normevo.sdk.data.AwUserInfo

/**
 * The user's info after a login or a change of it.
 */
data class LoginCompletedEvent(val userInfo: AwUserInfo?)
