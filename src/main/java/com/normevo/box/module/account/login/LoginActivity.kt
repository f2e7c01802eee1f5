/*
 * Runs a two-step phone-number login screen: the layout is bound to this activity and its view
 * model, and the login button's click is handled here. Each tap first validates the entered number
 * and, when the code field is showing, a six-character code. While the code field is hidden, a
 * check request either returns a code for an immediate login or reveals the field for a second
 * tap. A successful login arrives through the view model's action LiveData, which the observer
 * turns into a stored session, saved user info, a broadcast event and closing the screen.
 */
package com.normevo.box.module.account.login

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.ActivityLogin2Binding
import com.peldevia.net.NetConfig
import app.databinding.bus.event.LoginCompletedEvent
import app.common.util.android.ext.context.toast
import e.q.lifecycle.page.ViewModelActivity
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : ViewModelActivity<ActivityLogin2Binding, LoginViewModel>() {

    companion object {}

    private val mViewModel: LoginViewModel by viewModel()
    override fun getViewModel(): LoginViewModel = mViewModel

    override fun useTopBar(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().run {
            lifecycleOwner = this@LoginActivity
            viewModel = this@LoginActivity.mViewModel
            component = this@LoginActivity
            qrbLogin.setChangeAlphaWhenPress(true)
            etPhoneNumber.postDelayed({
                etPhoneNumber.apply {
                    this ?: return@postDelayed
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    requestFocus()
                    imm.showSoftInput(this, 0)
                }
            }, 500)
        }

        // Order matters here: the session and user info are stored before LoginCompletedEvent is
        // posted, so subscribers reacting to the event can already read them; session!! throws if
        // the server returned none.
        mViewModel.action.observe(this, Observer {
            NetConfig.saveSession(it.userInfo.session!!, it.userInfo.id)
            UserManager.saveUserInfo(this, it.userInfo)
            EventBus.getDefault().post(LoginCompletedEvent(it.userInfo))
            toast("登录成功")
            finish()
        })

    }

    /**
     * Receives clicks from the layout, which is given this activity as its component binding.
     */
    fun handleClickEvent(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.qrb_login -> {
                //隐藏输入法
                val token = currentFocus?.windowToken
                if (token != null) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        token,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }

                val phoneNumber = getBinding().etPhoneNumber.text.toString()

                val code = getBinding().etCode.text.toString()

                val errorStr = when {
                    // The number must be exactly 11 characters starting with "1": "13812345678"
                    // passes, while "2381234567" or "1381234567" (10 digits) shows the
                    // phone-format toast.
                    !phoneNumber.startsWith("1") || phoneNumber.length != 11 -> "手机号格式错误"
                    // The code length is only enforced once the code field is visible; while it is
                    // hidden, any code text is ignored.
                    !mViewModel.isHideVerificationCode.value!! && code.length != 6 -> "验证码格式错误"
                    else -> null
                }

                if (errorStr != null) {
                    toast(errorStr)
                    return
                }

                // The first tap only checks the number: a check without a code reveals the code
                // field for a second tap; otherwise login uses the code returned by the check.
                if (mViewModel.isHideVerificationCode.value!!) {
                    mViewModel.launchRequest {
                        // The result is kept on the view model so a later second tap can reuse
                        // check.id.
                        mViewModel.check = mViewModel.api.checkMobileLoginCode(MainApi.CheckPhoneNumberParams(mViewModel.phoneNumber.value!!))
                    }.apply {
                        setOnSuccess {
                            if (mViewModel.check.code == null) {
                                mViewModel.isHideVerificationCode.value = false
                            } else {
                                mViewModel.login(mViewModel.check.id, mViewModel.phoneNumber.value!!, mViewModel.check.code!!)
                            }
                        }
                        setError {
                            // The error toast uses the application context rather than this
                            // activity.
                            mViewModel.getApplication<Application>().toast("登录失败")
                        }
                    }
                } else {
                    // Second tap: check is the result stored by the earlier check request, and the
                    // code is the one the user typed.
                    mViewModel.login(mViewModel.check.id, mViewModel.phoneNumber.value!!, mViewModel.code.value!!)

                }
            }
        }
    }
}
