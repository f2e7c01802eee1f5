package com.normevo.box

import android.os.Looper
import com.normevo.box.data.net.MainApi
import com.normevo.kwhttp.AwHttpClient
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.data.AwUserSession
import com.peldevia.net.NetConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.time.Duration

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

/**
 * Runs the main looper until neither the box's API client nor its SDK's has a request under way, and
 * the answers have reached the app.
 */
fun awaitRequestsEnd() {
    val box = (KoinJavaComponent.get(Retrofit::class.java).callFactory() as OkHttpClient).dispatcher
    awaitMain("the requests under way") { box.runningCallsCount() == 0 && AwHttpClient.sInstance?.mCurrentRequests?.isEmpty() != false }
    shadowOf(Looper.getMainLooper()).idle()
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
