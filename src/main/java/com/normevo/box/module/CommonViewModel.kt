/*
 * Sends reward, coin-refresh and task-submission requests through MainApi, each started with
 * launchRequest. The Application and MainApi come from Koin's global lookup, not the constructor.
 * receiveReward also calls refreshCoin, which reloads the current user and saves it, and shows a
 * toast with the scaled reward on success.
 */
package com.normevo.box.module

import android.app.Application
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.view.task.utils.TaskUtils
import com.peldevia.base.arch.BaseViewModel
import org.koin.java.KoinJavaComponent

class CommonViewModel : BaseViewModel(KoinJavaComponent.inject(Application::class.java).value) {

    private val mainApi: MainApi = KoinJavaComponent.inject(MainApi::class.java).value

    fun receiveReward(ruseReward: RuseReward, multiple: Int) {
        launchRequest {
            // A null reward id is sent as 0 rather than skipping the request.
            mainApi.receiveRuseReward(MainApi.ReceiveRuseRewardParams(ruseReward.id?.toLong() ?: 0L, multiple))
            refreshCoin()
        }.setOnSuccess {
            ruseReward.wallet?.let {
                // The text is amount times multiple, then unit and title; for example, amount 5
                // and multiple 2 gives "10" followed by both. A null amount prints "null", and
                // without a wallet no toast appears.
                TaskUtils.showToast(getApplication<Application>(), it.icon ?: "", "${ruseReward.amount?.times(multiple)}${it.unit}${it.title}")
            }
        }
    }

    fun refreshCoin() {
        launchRequest {
            mainApi.getCurrentUser()
        }.setOnSuccess {
            // A null user leaves the saved user info unchanged.
            it?.let { UserManager.saveUserInfo(getApplication<Application>(), it) }
        }
    }

    fun submitWatchVideoAdTask() {
        launchRequest {
            // No success handler is set, so the result is not used here.
            mainApi.submitTask(MainApi.SubmitTaskParams("ad:show:video", 1, "coin"))
        }
    }
}
