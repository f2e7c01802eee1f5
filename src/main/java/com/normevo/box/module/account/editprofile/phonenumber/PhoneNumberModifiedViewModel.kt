/*
 * Changes the account's phone number. checkPhoneNumber sends the number in numberLiveData to the
 * server. If the reply already holds a code, it binds at once; otherwise it shows the code input.
 * bindPhoneNumber stores the returned session and user, then posts a LoginCompletedEvent.
 * startNumberCountDown drives the resend-button label.
 */
package com.normevo.box.module.account.editprofile.phonenumber

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.databinding.bus.event.LoginCompletedEvent
import com.normevo.box.data.bean.profile.PhoneNumberChecked
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.NetConfig
import app.util.ApkProgressHelper
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class PhoneNumberModifiedViewModel(private val api: MainApi,application: Application) : BaseViewModel(application) {

    fun bindPhoneNumber(id:Int,mobile:String?,code:String){
        launchRequest {
            api.bindMobile(MainApi.BindPhoneNumberParams(id, mobile, code))
        }.apply {
            setOnSuccess {
                // The user data is saved and the event posted only when the result is non-null.
                // The session is saved only when the result also carries one.
                it?.apply {
                    session?.let { sess ->
                        NetConfig.saveSession(sess, this.id)
                    }
                    UserManager.saveUserInfo(getApplication(), this)
                    EventBus.getDefault().post(
                        LoginCompletedEvent(
                            this
                        )
                    )
                }
                ApkProgressHelper.toast(getApplication(), "修改成功")
                // action becomes true on success and on error alike, so an observer gets the same
                // signal either way.
                action.value = true
            }
            setError{
                action.value = true
            }
        }
    }

    //用于验证手机号码 是否可用
    fun checkPhoneNumber(){
        launchRequest {
            //进行手机号码检测
            numberLiveData.value?.apply {
               // This runs only when numberLiveData has a value; otherwise phoneNumberChecked
               // keeps whatever an earlier check stored.
               phoneNumberChecked = api.sendBindMobileCode(MainApi.CheckPhoneNumberParams(this))
            }
            //服务器已返回验证码 则直接绑定手机号
            phoneNumberChecked.code?.apply {
                showCodeEditText.postValue(false)
                // The bind is started as its own request from inside this one, using the id and
                // mobile returned by the check.
                bindPhoneNumber(phoneNumberChecked.id,phoneNumberChecked.mobile,this)
            }?:run {
                //显示验证码输入框
                showCodeEditText.postValue(true)
            }

        }.apply {
            setOnSuccess {

            }
            setError {
                ApkProgressHelper.toast(getApplication(), "验证失败")
            }
        }
    }



    val numberLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val codeLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * This is assigned only in checkPhoneNumber, so it must not be read before a check has
     * returned.
     */
    lateinit var phoneNumberChecked: PhoneNumberChecked



    val numberTextStr: MutableLiveData<String> by lazy {
        MutableLiveData<String>("获取验证码")
    }

    val numberTextState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(true)
    }
    //验证码输入框
    val showCodeEditText: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    //行为
    val action: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }


    /**
     * 启动数字倒计时
     */
    fun startNumberCountDown() {
        launchRequest {
            delay(1000)
            // After the first one-second wait, "59s" appears. "1s" appears at 59 seconds, and the
            // label resets at 60 seconds.
            for (i in 59 downTo 1) {
                numberTextStr.postValue("${i}s")
                delay(1000)
            }
            numberTextStr.postValue("获取验证码")
            numberTextState.postValue(true)
        }
    }



}
