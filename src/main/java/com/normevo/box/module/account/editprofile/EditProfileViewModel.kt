/*
 * Updates the signed-in user's profile and runs real-name verification through MainApi, then
 * reports results through a LiveData, EventBus events and toasts. When an avatar upload on the
 * shared UploadClient succeeds, its result URI is passed into modifyProfile. userInfo must be
 * assigned before modifyProfile runs with default arguments. The upload listener is registered at
 * construction and removed in onCleared.
 */
package com.normevo.box.module.account.editprofile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import app.databinding.bus.event.LoginCompletedEvent
import app.databinding.bus.event.ProfileModifiedEvent
import app.util.ApkProgressHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditProfileViewModel(
    val uploadClient: UploadClient,
    private val mainApi: MainApi,
    application: Application
) : BaseViewModel(application) {

    lateinit var userInfo: AwUserInfo

    val userInfoObservable by lazy { MutableLiveData<AwUserInfo>() }

    private val uploadListener = object : UploadClient.UploadListener {
        override fun onProgress(task: Task, current: Long, total: Long) {
            // Every progress callback reapplies the loading state, so it stays set until a success
            // or error callback replaces it.
            setStateLoading()
        }

        override fun onSuccess(task: Task, result: UploadResult) {
            setStateNormal()
            // Only the avatar is passed, so the nickname default is read from the current
            // userInfo.
            modifyProfile(avatar = result.uri)
        }

        override fun onError(task: Task, t: Throwable) {
            setStateError(t)
        }
    }

    init {
        uploadClient.addListener(uploadListener)
    }

    @Subscribe
    fun onSubscribeLoginCompleted(e: LoginCompletedEvent) {
        userInfoObservable.value = e.userInfo
    }

    /**
     * Both defaults are evaluated from the lateinit userInfo at call time, so calling this before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    fun modifyProfile(nickname: String = userInfo.nickname, avatar: String? =  userInfo.avatar) {
        launchRequest {
            mainApi.modifyProfile(MainApi.ModifyPrifileParams(nickname, avatar))
            // Local fields change only after the request returns without throwing, so a failed
            // call leaves userInfo as it was.
            userInfo.nickname = nickname
            userInfo.avatar = avatar
            userInfo
        }.setOnSuccess {
            userInfoObservable.value = it
            UserManager.saveUserInfo(getApplication(), it!!)
            EventBus.getDefault().post(LoginCompletedEvent(it))
            EventBus.getDefault().post(ProfileModifiedEvent())
            ApkProgressHelper.toast(getApplication(), "修改成功")
        }.setError {
            ApkProgressHelper.toast(getApplication(), "修改失败")
        }
    }

    fun realNameVerified(realName: String, cardId: String) {
        launchRequest {
            mainApi.verifyRealName(MainApi.VerifyRealNameParams(realName, cardId))
            // After verification the user is fetched again from the server rather than edited
            // locally.
            mainApi.getCurrentUser()
        }.setOnSuccess {
            userInfoObservable.value = it
            EventBus.getDefault().post(LoginCompletedEvent(it))
            ApkProgressHelper.toast(getApplication(), "认证成功")
        }.setError {
            ApkProgressHelper.toast(getApplication(), "认证失败")
        }
    }

    override fun isStateEnabled() = true

    override fun onCleared() {
        super.onCleared()
        // Detaches the listener added in init, so upload callbacks stop reaching this cleared
        // instance.
        uploadClient.removeListener(uploadListener)
    }

    companion object
}
