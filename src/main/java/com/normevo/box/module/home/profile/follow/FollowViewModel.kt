/*
 * Requests the forums from mainApi once, when the view model is built, and on success publishes
 * them through forumList for any observer.
 */
package com.normevo.box.module.home.profile.follow

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel

class FollowViewModel(bundle: Bundle?, private val mainApi: MainApi, application: Application) : BaseViewModel(application) {

    /**
     * Holds no value until the first successful response arrives.
     */
    val forumList = MutableLiveData<List<Forum>?>()

    init {
        launchRequest { mainApi.getForums() }.setOnSuccess { foums ->
            forumList.value = foums
        }
    }
}
