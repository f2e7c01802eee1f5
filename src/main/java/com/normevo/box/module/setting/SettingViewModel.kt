/*
 * Backs a settings screen: it checks the start data for an update, clears local user data on
 * logout, and measures the cache size. Each request runs through launchRequest, and its success
 * callback passes the result to a handler that writes LiveData. One-time outcomes reach observers
 * through action as a StateEvent carrying LOGOUT_ACTION or UPDATE_VERSION_ACTION. For an update,
 * response is filled before action fires, so an observer can read it.
 */
package com.normevo.box.module.setting

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.box.ui.databinding.event.StateEvent
import app.log.FileUtils2
import app.log.StorageDirs
import com.normevo.box.data.bean.Start
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.tools.ToastUtils
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import timber.log.Timber

class SettingViewModel(private val api: MainApi, application: Application) : BaseViewModel(application) {

    /**
     * One-time events for the view; the companion constants tell them apart.
     */
    val action by lazy { MutableLiveData<StateEvent>() }

    val cacheSize by lazy { MutableLiveData<String>() }

    val appVersion by lazy { MutableLiveData("检查更新 （1.0.901)") }

    suspend fun checkUpdate(): Start? {
        return api.getStart()
    }

    /**
     * The check-update row: `start`, then handleUpdate.
     */
    fun requestCheckUpdate() {
        launchRequest {
            checkUpdate()
        }.setOnSuccess {
            handleUpdate(it)
        }.setError {
            Timber.e(it)
        }
    }

    /**
     * The logout button: the local user and session are cleared, then LOGOUT_ACTION.
     */
    fun requestLogout() {
        launchRequest {
            UserManager.clearAllLocalUserData()
        }.setOnSuccess {
            logout()
        }.setError {
            Timber.e(it)
        }
    }

    fun requestCacheSize(context: Context) {
        launchRequest {
            cacheSizeOf(context)
        }.setOnSuccess {
            onCacheSizeLoaded(it)
        }
    }

    /**
     * Holds the latest update wrapped as a response; it is read after UPDATE_VERSION_ACTION and
     * replaced by each later update.
     */
    var response: CommonResponse? = null

    /**
     * A null start is ignored. Any update, forced or not, is delivered as UPDATE_VERSION_ACTION
     * with the update in response.
     */
    fun handleUpdate(start: Start?) {
        if (start == null) return
        val update = start.update
        if (update == null) {
            ToastUtils.toast("已经是最新版本")
        } else {
            val code = update.force == false
            val msg = ""
            // The update is wrapped with the UPDATE code from NetConfig and an empty message.
            response = CommonResponse(update, NetConfig.ERROR_CODE.UPDATE.code, msg, null, null)
            // Set after response so the observer that handles this event already finds the update
            // in place.
            action.value = StateEvent(UPDATE_VERSION_ACTION)
        }
    }

    fun logout() {
        // postValue lets logout be called from a thread other than the main one.
        action.postValue(StateEvent(LOGOUT_ACTION))
    }

    fun cacheSizeOf(context: Context): String {
        // Directory type 3 is only counted while external storage is mounted
        val externalSize = if ("mounted" == Environment.getExternalStorageState())
            0L + FileUtils2.getPathSize(StorageDirs.INSTANCE.getDirPath(3, null, false, context)) else 0L
        // Adds the type-5 directory to the external size; for example, 2000 bytes plus 500 is
        // formatted from 2500.
        return FileUtils2.formatSize(FileUtils2.getPathSize(StorageDirs.INSTANCE.getDirPath(5, null, false, context)) + externalSize)
    }

    fun onCacheSizeLoaded(s: String) {
        cacheSize.value = s
    }

    companion object {

        /**
         * Values carried by StateEvent on action.
         */
        const val LOGOUT_ACTION = 1
        const val UPDATE_VERSION_ACTION = 2
    }
}
