/*
 * Logs in with a user name and password through the MainApi resolved from Koin on each call,
 * returning whatever user info the API gives back.
 */
package com.normevo.box.module.home.intentfilter

import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import org.koin.java.KoinJavaComponent

suspend fun IntentFilterViewModel.loginByName(username: String, pwd: String): AwUserInfo? =
    KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.loginByName(
        MainApi.LoginByNameParams(
            username, pwd
        )
    )
