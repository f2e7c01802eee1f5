package com.normevo.box

import android.os.Looper
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.Sdk
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.data.AwUserSession
import com.peldevia.apk.ApkEngine
import com.peldevia.net.NetConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs the main looper (its clock advancing in 100 ms steps) until the condition holds: the app's
 * answers come back from worker threads.
 */
fun awaitMain(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) {
            fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (!condition()) Thread.sleep(10)
    }
}

/** Whether a request of the box's API client, a download of its engine or a request of its SDK is under way. */
private fun busy(): Boolean {
    val koin = GlobalContext.getOrNull() ?: return false
    val api = (koin.get<Retrofit>().callFactory() as OkHttpClient).dispatcher
    val fetch = koin.get<ApkEngine>().fetch
    val downloads = fetch.javaClass.getDeclaredField("workers").apply { isAccessible = true }.get(fetch) as ThreadPoolExecutor
    return api.runningCallsCount() > 0 || downloads.activeCount > 0 || downloads.queue.isNotEmpty() || Sdk.busy()
}

/** Runs the main looper until no request or download is under way and the answers have reached the app. */
fun awaitRequestsEnd() {
    awaitMain("the requests under way") { !busy() }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * After a test: waits, without running the main looper, until no request or download is under way,
 * as what they post to it later would run in the next test's start.
 */
fun settleBox() {
    val end = System.currentTimeMillis() + 10_000
    while (busy() && System.currentTimeMillis() < end) Thread.sleep(5)
}

/** The box's own API as the app's Koin modules build it. */
fun boxApi(): MainApi = KoinJavaComponent.get(MainApi::class.java)

/**
 * Signs the box in by name through its API and keeps the user and session as a former run left
 * them stored (the SDK's request headers are filled by its init, as in a new process).
 */
fun signInBox(username: String, password: String): AwUserInfo {
    val user = runBlocking { boxApi().loginByName(MainApi.LoginByNameParams(username, password)) }
    AwUserManager.saveAwUserInfo(user)
    AwUserManager.saveAwUserSession(AwUserSession(user.id, user.session))
    NetConfig.saveSession(user.session, user.id)
    return user
}
