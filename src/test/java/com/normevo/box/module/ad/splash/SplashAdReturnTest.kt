/*
 * Checks the return from the background. The home tabs are paused and stopped, the main looper's
 * clock moves on 31 seconds, and resuming the tabs must start SplashAdPlayerActivity. That
 * activity must then close on the server's no-ad answer. Ads are switched on by setting
 * UserManager.mAdIsOpen, and the After method sets it back to false so later tests in the class do
 * not see it.
 */
package com.normevo.box.module.ad.splash

import com.normevo.box.AppStart
import com.normevo.box.awaitMain
import com.normevo.box.BoxStandIn
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.standin.StandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Back to the app after more than 30 s in the background. */
@RunWith(RobolectricTestRunner::class)
class SplashAdReturnTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BoxStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = BoxStandIn.stop(server)
    }

    @After
    fun adsOffAgain() {
        UserManager.mAdIsOpen = false
    }

    @Test
    fun backAfterMoreThan30sShowsTheSplashAdWhichClosesOnTheStandInsNoAd() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.notFirstRun()
        val home = AppStart.toHomeTabs()
        // ads on, as MyApplication sets them from an ad config {"open": true}
        UserManager.mAdIsOpen = true
        // Drops the activities that start-up already launched, so the next one read is the one the
        // resume starts.
        shadowOf(app).clearNextStartedActivities()

        home.pause().stop()
        // idleFor moves the looper's clock past the 30 s limit and runs whatever was scheduled in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        home.start().resume()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashAdPlayerActivity::class.java.name, intent.component!!.className)
        val ad = AppStart.open(intent).get()
        awaitMain("the splash ad to close") { ad.isFinishing }
    }
}
