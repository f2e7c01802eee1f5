/*
 * Holds the login form state as LiveData, plus the phone-check result set by the activity. It also
 * sends the mobile login request: success publishes a LoginState through action for the activity
 * to observe, and failure only shows a toast.
 */
package com.normevo.box.module.account.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import app.main.ui.account.event.LoginState
import app.common.util.android.ext.context.toast

class LoginViewModel(val api: MainApi, application: Application) : BaseViewModel(application) {

    companion object

    val phoneNumber by lazy { MutableLiveData("") }

    val code by lazy { MutableLiveData("") }

    val isHideVerificationCode by lazy { MutableLiveData(true) }

    val action by lazy { MutableLiveData<LoginState>() }

    /**
     * This is lateinit, so reading it before the activity has stored a check result throws.
     */
    lateinit var check: PhoneNumberChecked

    fun login(id: Int, mobile: String, code: String) {
        launchRequest {
            api.loginByMobile(MainApi.BindPhoneNumberParams(id, mobile, code))
        }.apply {
            setOnSuccess {
                // Assigning value requires the main thread; it!! throws if the successful response
                // carried no body.
                action.value = LoginState(it!!)
            }
            setError {
                getApplication<Application>().toast("登录失败")
            }
        }
    }
}
