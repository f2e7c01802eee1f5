/*
 * Holds the profile page's data. refreshData fetches the current user, stores it through
 * AwUserManager and then calls requestTasks. requestTasks fetches the mission groups, moves the
 * first looping task into headerMissionTask, and publishes every remaining task, flattened in
 * group order, to otherMissionTasks. Both calls go through request, with results handled in
 * onSuccess and onError.
 */
package com.normevo.box.module.home.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.net.MainApi
import app.dialog.base.AppViewModel
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.data.AwUserManager

class ProfileViewModel(
    private val mainApi: MainApi,
    application: Application
) : AppViewModel(application) {

    val headerMissionTask by lazy { MutableLiveData<MissionTask>() }

    val otherMissionTasks by lazy { MutableLiveData<List<MissionTask>>() }

    fun refreshData() {
        val userInfoRequest = request(
            block = {
                mainApi.getCurrentUser()
            }
        )
        userInfoRequest.onSuccess {
            AwUserManager.saveAwUserInfo(it)
        }
        userInfoRequest.onError {
            it.printStackTrace()
        }

        // This runs however the user request ends, because it sits outside the onSuccess callback.
        requestTasks()
    }

    fun requestTasks() {
        val tasksRequest = request(
            block = {
                val missionBean = mainApi.getMissionGroups()
                // The first looping task becomes the header and is taken out of its group
                for (bean in missionBean) {
                    // For example, with groups A [t1, loop t2] and B [loop t3], t2 becomes the
                    // header and the list is t1, t3. The break means B's looping task stays in the
                    // list.
                    val headerTask = bean.mission.find { it.isLoop }
                    if (headerTask != null) {
                        headerMissionTask.postValue(headerTask)
                        (bean.mission as MutableList<MissionTask>).remove(headerTask)
                        break
                    }
                }
                val allTasks = mutableListOf<MissionTask>()
                missionBean.forEach { bean ->
                    allTasks.addAll(bean.mission)
                }
                allTasks
            }
        )
        tasksRequest.onSuccess {
            // This replaces the whole list. On error both values keep what they held before.
            otherMissionTasks.value = it
        }
        tasksRequest.onError {

        }
    }

}
