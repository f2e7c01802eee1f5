package com.normevo.box.module.home.intentfilter

import android.app.Application
import com.normevo.app.ui.home.intentfilter.ReLoginHelper
import com.peldevia.base.arch.BaseViewModel

/**
 * Switches the box to the account a game hands over (IntentFilterFragment): by username and
 * password, or by phone number with the code the server returns.
 */
open class IntentFilterViewModel(application: Application) : BaseViewModel(application) {

    fun loginByName(username: String, pwd: String, reLoginCallback: ReLoginHelper.DataCallback) {
        launchRequest {
            loginByName(username, pwd)
        }.setOnSuccess {
            onLoginByNameSuccess(it, reLoginCallback)
        }.setError {
            onLoginByNameFailure(it, reLoginCallback)
        }
    }

    fun loginByPhone(phone: String, reLoginCallback: ReLoginHelper.DataCallback) {
        launchRequest {
            loginByPhone(phone)
        }.setOnSuccess {
            onLoginByPhoneSuccess(it, reLoginCallback)
        }.setError {
            onLoginByPhoneFailure(it, reLoginCallback)
        }
    }
}
