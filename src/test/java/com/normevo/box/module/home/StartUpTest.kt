package com.normevo.box.module.home

import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.signInBox
import com.normevo.box.awaitMain
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.module.splash.SplashFragment
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.data.AwUserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launcher → home with the splash on top → SDK start → the five tabs. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    companion object {
        /**
         * Shared across the class and stopped after its last test.
         */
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

    @Test
    fun theSplashStartsTheSdkThenGivesWayToFiveTabsShowingTheStandInsData() {
        // Signed in before the start, so the SDK start picks up Alice.
        val alice = signInBox("alice", "alice123")

        val home = AppStart.toHomeTabs().get() as HomeActivity

        // The splash is looked up by its class's simple name; null means it is gone.
        assertNull(home.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName))
        assertEquals(alice.id, AwUserManager.AW_START_INFO.user.id)
        val tabs = home.getBinding().tabhost.tabWidget
        // Each label comes from the tvTabText view inside its tab.
        val labels = (0 until tabs.tabCount).map { tabs.getChildTabViewAt(it).findViewById<TextView>(R.id.tvTabText)!!.text.toString() }
        assertEquals(listOf("应用", "广场", "赚钱", "排行", "我的"), labels)
        // a text of the stand-in's data on each tab: an app, a thread, one of Alice's games' block, a ranked app, Alice
        listOf("Star Runner", "Hello everyone", "Tap Quiz", "Block Tower", "Alice").forEachIndexed { index, text ->
            tabs.getChildTabViewAt(index).performClick()
            // A tab's content loads after the click, so the text is polled for.
            awaitMain("tab $index showing $text") { AppStart.texts(home.window.decorView).contains(text) }
        }
    }
}
