package app.main.ui.account.event

import com.normevo.sdk.data.AwUserInfo

/**
 * The result of a box phone login, handed from LoginViewModel to LoginActivity.
 */
data class LoginState(val userInfo: AwUserInfo)
