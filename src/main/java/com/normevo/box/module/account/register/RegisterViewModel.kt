/*
 * Holds the send-code button's text and enabled state, plus an action LiveData that tells the
 * activity when registration succeeds. startCountDown and register each start timed work through
 * launchRequest and report back through these LiveData values.
 */
package com.normevo.box.module.account.register

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.model.event.bean.ViewAction
import com.peldevia.base.arch.BaseViewModel
import kotlinx.coroutines.delay

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    companion object {
    }

    //    验证码按钮文字
    val btnStr by lazy {
        MutableLiveData("发送验证码")
    }

    //    验证码按钮状态
    val btnState by lazy {
        MutableLiveData(true)
    }
    val action by lazy {
        MutableLiveData<ViewAction>()
    }

    /**
     * Disables the button at once. After one second the text counts from 59s down to 1s, one step
     * per second. The text and enabled state are restored about 60 seconds after the press.
     */
    fun startCountDown() {
        btnState.value = false
        launchRequest {
            delay(1000)
            for (i in 59 downTo 1) {
                btnStr.postValue("${i}s后获取")
                delay(1000)
            }
            btnStr.postValue("发送验证码")
            btnState.postValue(true)
        }
        launchRequest {
            delay(10000)
        }.apply {
            setOnSuccess { result ->

            }
            setError { t ->
            }
        }
    }

    /**
     * On success, posts ViewAction code 1, which RegisterActivity treats as a completed
     * registration.
     */
    fun register() {
        launchRequest {
            delay(2000)
        }.apply {
            setOnSuccess { result ->
                this@RegisterViewModel.action.value = ViewAction(
                    1
                )
            }
            setError { t ->

            }
        }
    }
}
