/*
 * Collects a phone number, verification code and password on the registration page, checks them
 * locally, and passes the request to RegisterViewModel. initData wires the binding and subscribes
 * to the view model's action before any click can lead to a result. onClickView checks the fields
 * in a fixed order and stops at the first failure.
 */
package com.normevo.box.module.account.register

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher
import app.util.ApkProgressHelper
import com.normevo.box.R
import com.normevo.box.databinding.ActivityRegisterBinding
import com.normevo.box.module.account.login.LoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : ViewModelActivity<ActivityRegisterBinding, RegisterViewModel>() {
    companion object {
    }

    private val mViewModel by viewModel<RegisterViewModel>()
    override fun getViewModel(): RegisterViewModel = mViewModel
    override fun initData(savedInstanceState: Bundle?) {
        getBinding().qrbRegister.setChangeAlphaWhenPress(true)
        topBar?.apply {
            setTitleGravity(Gravity.CENTER)
            setTitle("注册")
        }
        // Gives the layout binding this activity and the view model; lifecycleOwner is needed for
        // bound LiveData, such as the send-code button text, to refresh the views.
        getBinding().component = this
        getBinding().viewModel = mViewModel
        getBinding().lifecycleOwner = this
        // Only code 1 is acted on, by showing a toast and closing the page; every other code is
        // ignored.
        mViewModel.action.observe(this) {
            when (it.code) {
                1 -> {
                    ApkProgressHelper.showToast(this, "注册成功")
                    finish()
                }
                else -> {
                }
            }

        }
        // Focus and the keyboard are requested after 500 ms, so they run once the page is on
        // screen rather than during setup.
        getBinding().etPhoneNumber.postDelayed({
            val et = getBinding().etPhoneNumber
            val imm: InputMethodManager =
                et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            et.requestFocus()
            imm.showSoftInput(et, 0)
        }, 500)
    }

    fun onClickView(view: View) {
        when (view.id) {
            R.id.qrb_send_code -> {
                // The countdown starts without checking the phone number field.
                mViewModel.startCountDown()
            }
            R.id.tv_to_register_right -> {
                FragmentLauncher(this).start(LoginActivity::class.java)
            }
            R.id.qrb_register -> {
                //  关闭软件盘
                val token = currentFocus?.windowToken
                // currentFocus is null when no view has focus, and then there is no keyboard
                // window to hide.
                if (token != null) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                val phoneNumber = getBinding().etPhoneNumber.text.toString()

                if (phoneNumber.isEmpty()) {
                    ApkProgressHelper.showToast(this, "手机号不能为空")
                    return
                }
                // Accepts exactly 11 characters: a leading 1, one character from the class, then
                // nine digits; for example 13812345678 passes, while 12812345678 fails on its
                // second digit.
                val pattern = "^[1][3,4,5,7,8][0-9]{9}$"
                if (!pattern.toRegex().matches(phoneNumber)) {
                    ApkProgressHelper.showToast(this, "请输入正确格式手机号")
                    return
                }

                if (getBinding().etCode.text.toString().isEmpty()) {
                    ApkProgressHelper.showToast(this, "验证码不能为空")
                    return
                }

                val firstPassword = getBinding().etPassword.text.toString()
                if (firstPassword.isEmpty()) {
                    ApkProgressHelper.showToast(this, "密码不能为空")
                    return
                } else {
                    // The confirmation field must equal the first password exactly; no other rule
                    // is applied to the password.
                    if (firstPassword != getBinding().etPasswordComfirm.text.toString()) {
                        ApkProgressHelper.showToast(this, "两次输入密码不一致")
                        return
                    }
                }
                // Reached only after every check above passes; the outcome arrives through the
                // action observer set up in initData.
                mViewModel.register()
            }
        }
    }

}
