/*
 * A screen that binds a phone number in two steps: a first confirm runs checkPhoneNumber on the
 * view model, and a second confirm sends a six-digit code through bindPhoneNumber. Which step runs
 * depends on the view model's showCodeEditText flag. initData puts the view model and the activity
 * into the data-binding layout, and it closes the screen when the view model's action LiveData
 * emits true. Clicks are routed through handleClickEvent by view id.
 */
package com.normevo.box.module.account.editprofile.phonenumber

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.normevo.box.R
import com.normevo.box.databinding.ActivityPhoneNumberModifiedBinding
import com.peldevia.base.arch.stateview.StateView
import e.q.lifecycle.page.ActivityRetryAction
import e.q.lifecycle.page.ViewModelActivity
import app.util.ApkProgressHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PhoneNumberModifiedActivity : ViewModelActivity<ActivityPhoneNumberModifiedBinding, PhoneNumberModifiedViewModel>() {

    /**
     * The view model is created on first access without locking. The getViewModel override returns
     * this same instance, so the base class and the layout share one view model.
     */
    val mViewModel: PhoneNumberModifiedViewModel by lazy(LazyThreadSafetyMode.NONE){
        getViewModel(clazz = PhoneNumberModifiedViewModel::class)
    }
    override fun getViewModel(): PhoneNumberModifiedViewModel = mViewModel

    override fun initData(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        getBinding().apply {
            viewModel = this@PhoneNumberModifiedActivity.mViewModel
            lifecycleOwner = this@PhoneNumberModifiedActivity
            component = this@PhoneNumberModifiedActivity

            ivClose.setChangeAlphaWhenPress(true)
            qrbOk.setChangeAlphaWhenPress(true)

            // The number field gets focus and the keyboard opens 500 ms after setup rather than
            // right away.
            etPhoneNumber.postDelayed(ShowKeyboardRunnable(getBinding()), 500)
        }
        mViewModel.action.observe(this, Observer {

            // Only true closes the screen; false is ignored.
            if (it) finish()
        })
    }

    fun handleClickEvent(view: View) {

        when (view.id) {

            R.id.ib_extension -> {

                ApkProgressHelper.toast(this, "展开最近记录")
            }

            R.id.iv_close -> finish()

            R.id.qrb_ok -> {
                // The keyboard is hidden only when some view has focus; with no focused window
                // token this step is skipped.
                currentFocus?.windowToken?.let {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                var errString = ""

                val phoneNumber = getBinding().etPhoneNumber.text.toString()
                val certificationCode = getBinding().etCertificationCode.text.toString()
                // Only the first character and the length are checked, so "13800000000" passes
                // while "23800000000" or a 10-character entry fails.
                if (!phoneNumber.startsWith("1") || phoneNumber.length != 11)
                    errString = "手机号格式错误"

                else {
                    // Code field not shown yet: verify the number first
                    if (mViewModel.showCodeEditText.value!!.not()) {
                        mViewModel.checkPhoneNumber()

                    } else {
                        // The code is length-checked here, but bindPhoneNumber takes the id and
                        // mobile from phoneNumberChecked and the code from codeLiveData, not from
                        // these field strings.
                        if (certificationCode.length != 6)
                            errString = "验证码格式错误"
                        else
                            mViewModel.bindPhoneNumber(mViewModel.phoneNumberChecked.id, mViewModel.phoneNumberChecked.mobile, mViewModel.codeLiveData.value!!)

                    }
                }
                // The toast appears only when a format check failed; the paths that call the view
                // model leave errString empty.
                if (!TextUtils.isEmpty(errString)) {
                    ApkProgressHelper.toast(this, errString)
                }
            }

            R.id.tv_obtain_code -> {
                mViewModel
                        .apply {
                            // apply returns the view model itself, so numberTextState is set to
                            // false before startNumberCountDown runs.
                            numberTextState.value = false
                        }
                        .startNumberCountDown()
            }

        }
    }

    override fun useTopBar() = false

    override fun createStateConfig(): StateView.StateViewConfig {
        return StateView.StateViewConfig(
                this,
                retryListener = ActivityRetryAction(this),
                loadingLayoutId = R.layout.binding_phone_number_loading
        )
    }

    companion object {

        /**
         * Holds the binding rather than the activity and reaches the field through it when run.
         */
        private class ShowKeyboardRunnable(private val binding: ActivityPhoneNumberModifiedBinding) : Runnable {
            override fun run() {
                binding.etPhoneNumber?.run {
                    val inputMethodManager = context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus is requested first because the soft keyboard is shown for the focused
                    // view.
                    requestFocus()
                    inputMethodManager.showSoftInput(this, 0)
                }
            }
        }

    }
}
