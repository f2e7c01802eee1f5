/*
 * Loads mission groups from the API and flattens them into one mixed list of group headers and
 * missions for the base list machinery. The first looping mission found is taken out of its group
 * and published separately through headerMissionTask. initUserInfo runs on its own: it fetches the
 * current user, stores the result in AwUserManager and ignores failures. After a load-more fetch,
 * onFetchData marks the list as finished.
 */
package com.normevo.box.module.home.profile.task.center

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog.base.BaseListViewModel2
import app.common.kit.debug.log.util.logD
import e.q.lifecycle.page.PageState
import com.normevo.box.data.bean.task.TaskType
import com.normevo.box.data.net.MainApi
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.loadmore.LoadMoreState

class TaskCenterViewModel constructor(
        private val api: MainApi,
        application: Application
) : BaseListViewModel2<Any>(
        application
) {
    val headerMissionTask by lazy {
        MutableLiveData<MissionTask>()
    }
    val lLoadMoreState by lazy {
        MutableLiveData<LoadMoreState>()
    }

    private suspend fun fetchCurrentUser(): AwUserInfo {
        return api.getCurrentUser()
    }

    private fun saveUserInfo(awUserInfo: AwUserInfo) {
        AwUserManager.saveAwUserInfo(awUserInfo)
    }

    // Failures while loading the user info are ignored.
    private fun handleUserInfoError(t: Throwable) {

    }

    /**
     * `user/me`, saved into the SDK user store.
     */
    fun initUserInfo() {
        launchRequest {
            fetchCurrentUser()
        }.setOnSuccess {
            saveUserInfo(it)
        }.setError {
            handleUserInfoError(it)
        }
    }

    override suspend fun loadList(): List<Any> {
        logD("loadList")
        val missionGroups = api.getMissionGroups()
        val dataList = ArrayList<Any>()
        // The first looping mission is shown in the header instead of the list.
        for (missionGroup in missionGroups) {
            // Only the first looping mission across all groups is taken, and then the loop breaks.
            // It is removed from its group's own list through the cast, so the flattening loop
            // below no longer sees it.
            val mission = missionGroup.mission.firstOrNull {
                it.isLoop()
            } ?: continue
            // postValue is used because this suspend function may run off the main thread.
            headerMissionTask.postValue(mission)
            (missionGroup.mission as MutableList<MissionTask>).remove(mission)
            break
        }

        // Example: groups A [m1, m2] and B [] give [TaskType(A), m1, m2]. B is skipped because it
        // is empty, and so is any group emptied by the header removal.
        for (missionGroup in missionGroups) {
            val missionList = missionGroup.mission
            if (missionList.isEmpty()) {
                continue
            }
            dataList.add(TaskType(missionGroup.title, missionGroup.id))
            for (mission in missionList) {
                dataList.add(mission)
            }
        }
        return dataList
    }

    override fun onFetchData(data: List<Any>, isMore: Boolean) {
        super.onFetchData(data, isMore)
        // A load-more result sets the page state to normal with the MORE load type and sets the
        // footer to end, so no further page is requested.
        if (isMore) {
            getPageState().setValue(PageState(PageStateType.NORMAL, loadType = LoadType.MORE))
            lLoadMoreState.setValue(LoadMoreState.STATE_END)
        }
    }

}
