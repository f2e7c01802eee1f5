/*
 * Loads one user's profile as soon as the model is created and publishes it through userInfo,
 * which PersonFragment observes to build its pager.
 */
package com.normevo.box.module.person

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.net.MainApi
import app.event.FollowUserEvent
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

class PersonViewModel(
  private val arguments: Bundle?,
  private val mainApi: MainApi,
  application: Application
) : BaseViewModel(application) {

  override fun isStateEnabled(): Boolean = true

  /**
   * Falls back to 0 when no arguments were passed.
   */
  val userId = arguments?.getLong("id") ?: 0L

  @JvmField
  val userInfo = MutableLiveData<AwUserInfo>()

  @JvmField
  val followed = MutableLiveData<Boolean>(false)

  @Subscribe
  fun followUserEvent(event: FollowUserEvent) {
  }

  init {
    // The request starts at construction, but LiveData still delivers the stored value to
    // observers that attach later.
    launchRequest {
      mainApi.getUser(userId)
    }.setOnSuccess {
      userInfo.value = it
    }
  }
}
