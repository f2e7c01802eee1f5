package com.normevo.app.ui.home.intentfilter

/**
 * Switching the box to the account a game passes (IntentFilterViewModel.loginByName / loginByPhone).
 */
object ReLoginHelper {

    interface DataCallback {
        fun onSuccess()

        fun onFailure()
    }
}
