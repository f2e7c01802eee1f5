/*
 * For a non-null user info, saves it, logs the user in and stores the session and id for network
 * calls before reporting success; a null result is reported as failure.
 */
package com.normevo.box.module.home.intentfilter

import com.normevo.app.ui.home.intentfilter.ReLoginHelper
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
import com.peldevia.net.NetConfig

fun IntentFilterViewModel.onLoginByNameSuccess(
    userInfo: AwUserInfo?, reLoginCallback: ReLoginHelper.DataCallback
) {
    if (userInfo != null) {
        AwUserManager.saveAwUserInfo(userInfo)
        AwUserManager.login(userInfo.session, userInfo.id)
        NetConfig.saveSession(userInfo.session, userInfo.id)
        reLoginCallback.onSuccess()
    } else {
        reLoginCallback.onFailure()
    }
}
