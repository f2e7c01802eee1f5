package com.peldevia.apk

import android.os.SystemClock
import app.download.DownloadConfig
import com.normevo.box.BoxStandIn
import com.normevo.box.standin.StandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The download speed limit (ApkEngine.limitSpeedInterceptor): each url is held to the bytes per second
 * of its own download config, and a raised limit (the rewarded video's) reaches a download under way.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedLimitTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    @Test
    fun eachUrlIsHeldToItsOwnLimitAndARaisedLimitReachesTheDownloadUnderWay() {
        val engine = KoinJavaComponent.get(ApkEngine::class.java)
        val limited = server.baseUrl("union") + "download/app/2.apk"
        engine.downloadConfigs[limited] = DownloadConfig(true, 3, 1024L)
        val client = OkHttpClient.Builder().addInterceptor(engine.limitSpeedInterceptor).build()

        /** Milliseconds (the app's clock) the whole file takes; after the first KiB, raise() runs. */
        fun download(url: String, raise: () -> Unit = {}): Long {
            val start = SystemClock.uptimeMillis()
            client.newCall(Request.Builder().url(url).build()).execute().body!!.source().use { source ->
                var chunks = 0
                while (source.read(Buffer(), 1024) != -1L) if (++chunks == 1) raise()
            }
            return SystemClock.uptimeMillis() - start
        }

        // the stand-in's APK is 4 KiB and more: four full seconds at 1 KiB/s
        assertTrue(download(limited) >= 4000)
        // a url without a config is not held back
        assertEquals(0L, download(server.baseUrl("union") + "download/app/3.apk"))
        // the video's 10 MiB/s: only the first second is spent
        assertEquals(1000L, download(limited) { engine.updateSpeedLimit(limited, 10L * 1024 * 1024) })
    }
}
