package com.normevo.box.module.person

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.net.MainApi
import com.normevo.box.event.user.FollowUserEvent
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.lifecycle.request.onSuccess
import org.greenrobot.eventbus.Subscribe

class PersonViewModel(
  private val arguments: Bundle?,
  private val mainApi: MainApi,
  application: Application
) : BaseViewModel(application) {

  override fun isStateEnabled(): Boolean = true

  val userId = arguments?.getLong("") ?: 0L

  val userInfo = MutableLiveData<AwUserInfo>()

  val followed = MutableLiveData<Boolean>(false)

  @Subscribe
  fun followUserEvent(event: FollowUserEvent) {
  }

  init {
    api {
      mainApi.getUser(userId)
    }.onSuccess {
      userInfo.value = it
    }
  }
}
