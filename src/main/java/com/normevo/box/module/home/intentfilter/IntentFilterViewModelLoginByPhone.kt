/*
 * Logs in by phone in two API calls: a code check for the number, then a mobile login with the
 * returned id and code.
 */
package com.normevo.box.module.home.intentfilter

import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import org.koin.java.KoinJavaComponent

suspend fun IntentFilterViewModel.loginByPhone(phone: String): AwUserInfo? {
    val codeInfo = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.checkMobileLoginCode(
        MainApi.CheckPhoneNumberParams(phone)
    )
    // A missing code ends the login with null, and loginByMobile is not called.
    val code = codeInfo.code ?: return null

    val userInfo = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.loginByMobile(
        MainApi.BindPhoneNumberParams(codeInfo.id, phone, code)
    )
    return userInfo
}
