/*
 * Singleton that gathers user-related helpers: search hints taken from the SDK start
 * configuration, flags and search history in the "SYS" shared preferences, and pass-through calls
 * to AwSDKExtend for user info, session and local data. mSearchHint is an observable field, so UI
 * bound to it updates each time nextSearchHint moves it through the cached keyword list. Login
 * state is worked out from the stored user id, and logout clears the network session only after
 * the SDK reports success.
 */
package com.normevo.box.data.bean.profile

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.databinding.ObservableField

import com.normevo.sdk.AiWanMessageListener
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserSession
import com.normevo.sdk.extend.AwSDKExtend
import com.peldevia.net.NetConfig

import lib.apk.channel.helper.ApkChannelReader

object UserManager {

    const val SF_HAS_OPEN_RECOMMEND_APP = "sf_has_open_recommend_app"

    /**
     * Keeps this fixed default text until nextSearchHint sets it to a configured keyword.
     */
    val mSearchHint = ObservableField("搜索")

    private fun getSearchHint(): List<String> {
        // Loads the "searchKeywords" entry once. A missing or non-list value caches an empty list,
        // and that empty list is reused without reloading.
        if (SEARCH_LIST == null) {
            val localAnyObject =
                AwSDKExtend.getStartInfo()?.configuration?.get("searchKeywords") as? List<String>
            SEARCH_LIST = localAnyObject ?: listOf()
        }
        return SEARCH_LIST ?: listOf<String>()
    }

    private var SEARCH_LIST: List<String>? = null

    var mAdIsOpen: Boolean = false

    fun isOpenApk(aContext: Context): Boolean {
        return AwSDKExtend.getStartInfo()?.configuration?.get("isOpenAppCenter") as? Boolean
            ?: false
    }

    fun setOpenRecommendAppState(aContext: Context, aEnable: Boolean) {
        getSp(aContext).edit().putBoolean(SF_HAS_OPEN_RECOMMEND_APP, aEnable).apply()
    }

    fun getOpenRecommendAppState(aContext: Context): Boolean {
        return getSp(aContext).getBoolean(SF_HAS_OPEN_RECOMMEND_APP, false)
    }

    fun nextSearchHint() {
        if (getSearchHint().isNotEmpty()) {
            // indexOf gives -1 when the current hint is not a keyword, such as the default, so the
            // next index is 0. With [a, b, c] and current c, (2 + 1) % 3 = 0 wraps back to a.
            val i = getSearchHint().indexOf(mSearchHint.get())
            mSearchHint.set(getSearchHint()[(i + 1) % getSearchHint().size])
        }
    }

    const val SP_SEARCH_HISTORY = "sp_search_history"

    fun getSearchHistory(context: Context): List<String> {
        // The history is stored as a string set, so the returned order is not guaranteed.
        return context.getSharedPreferences("SYS", 0).getStringSet(SP_SEARCH_HISTORY, null)?.toList() ?: listOf()
    }

    fun setSearchHistory(context: Context, oSearchHistory: List<String>) {
        // Converting the list to a set drops duplicate entries.
        ApkChannelReader.saveValue(context, SP_SEARCH_HISTORY, oSearchHistory.toSet())
    }

    fun getSp(aContext: Context): SharedPreferences {
        return aContext.getSharedPreferences("SYS", 0)
    }

    /**
     *获取用户信息
     */
    fun getUserInfo(context: Context): AwUserInfo {
        return AwSDKExtend.getUserInfo()
    }

    fun getUserSession(): AwUserSession? {
        return AwSDKExtend.getUserSession()
    }

    /**
     * 保存用户信息
     *@param context
     */
    fun saveUserInfo(context: Context, userInfo: AwUserInfo) {
        AwSDKExtend.saveUserInfo(userInfo)
    }

    /**
     *清除所有用户数据，退出时调用
     */
    fun clearAllLocalUserData() {
        NetConfig.clearSession()
        AwSDKExtend.clearAllLocalUserData()
    }

    /**
     * 实现退出功能
     *@param context
     */
    fun logout(context: Context) {
        // Non-activity contexts skip the SDK call entirely, and the network session is cleared
        // only in the success callback.
        if (context is Activity) {
            AiWanSDK.loginOutNoDialog(context, object : AiWanMessageListener {
                override fun onSuccess() {
                    NetConfig.clearSession()
                }

                override fun onFail(msg: String?) {
                }
            })
        }

    }

    /**
     * 是否登录判断
     * @param context
     * @return
     */
    fun hasUserId(context: Context): Boolean {
        // A null id counts as 0, so only a positive id means logged in.
        return (getUserInfo(context).id ?: 0) > 0
    }
}
