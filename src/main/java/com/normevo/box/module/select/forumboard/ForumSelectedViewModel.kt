/*
 * Fetches forums from MainApi, keeps only the boards that pass the isAdmin filter, and publishes
 * the list through forumList for the activity to observe. A ForumRefreshEvent reruns the same
 * request, but only while this instance is registered with EventBus.
 */
package com.normevo.box.module.select.forumboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import app.event.ForumRefreshEvent

class ForumSelectedViewModel(
    private var api: MainApi,
    application: Application
) : BaseViewModel(application) {

    /**
     * Set only on success. A failed request leaves the previous value, and with it the shown tabs,
     * unchanged.
     */
    val forumList: MutableLiveData<List<Forum>> by lazy { MutableLiveData<List<Forum>>() }

    override fun isStateEnabled() = true

    fun requestData() {
        val apiRequest = launchRequest {
            val forumList = api.getForums()
            //过滤掉管理员版块，isAdmin为空时同样过滤
            forumList.forEach { it ->
                val filter = it.forumBoard?.filter { !(it.isAdmin ?: true) }
                it.forumBoard = filter
            }
            forumList
        }
        apiRequest.setOnSuccess { response ->
            forumList.value = response
        }
        apiRequest.setError {

        }
    }

    @Subscribe
    fun onSubscribeRefresh(event: ForumRefreshEvent) {
        requestData()
    }

}
