/*
 * Each test signs Alice in, marks the run as not the first, opens the home tabs and waits for the
 * screen to settle. It then primes the server to fail the next app/block call with one status and
 * opens the Rank tab to trigger that call. The app's reaction is captured by nextStarted as the
 * next started activity or service, because Robolectric records these rather than running them.
 * Tests that need the follow-up screen run it by hand with controller.newIntent,
 * Robolectric.buildService or AppStart.open, then check the toasts, dialogs and texts that appear.
 */
package com.normevo.box

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.update.ApkDownloadService
import com.normevo.box.standin.StandInServer
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask
import com.normevo.sdk.view.task.TaskDialogActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import update.dialog.UpdateDialog

/**
 * What every box answer goes through (ResponseDispatcher → GlobalActivityLifecycle →
 * ErrorCodeHandler), on the home screen of Alice, a returning user; the statuses come from the
 * stand-in's failNext on the Rank tab's call.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalHandlingTest {

    companion object {
        /**
         * One server is shared by every test in the class. It is started before the first test and
         * stopped after the last.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // BoxStandIn starts the server on port 0 (any free port) and points the app's host
            // properties at it, before any activity opens.
            server = BoxStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<out android.app.Activity>
    private val home get() = controller.get() as HomeActivity

    @Before
    fun openHome() {
        // The login is stored before launch, so the app starts already signed in as a returning
        // user would.
        signInBox("alice", "alice123")
        AppStart.notFirstRun()
        controller = AppStart.toHomeTabs()
        // the start's own pages (the daily check-in reward of the first start of the day) are left aside
        AppStart.quiet { home.window.decorView }
        // Dropping earlier starts means nextStarted sees only what the test itself triggers.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The Rank tab, whose page asks the stand-in for its blocks (app/block). */
    private fun openRankTab() {
        // Index 3 is the Rank tab. Clicking it makes the page request app/block.
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(3).performClick()
    }

    private fun nextStarted(what: String): Intent {
        // The wait returns once either an activity or a service has been started. If both are
        // pending, the activity is taken first.
        awaitMain(what) { shadowOf(app).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedService() != null }
        return shadowOf(app).nextStartedActivity ?: shadowOf(app).nextStartedService
    }

    @Test
    fun status401TellsTheUserAndRebuildsTheHomeTabs() {
        // Only the next app/block request fails with this status, and later calls answer normally.
        server.failNext("app/block", 401)
        openRankTab()

        val intent = nextStarted("the home screen again")
        assertEquals("用户出现问题，请联系管理员", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals(HomeActivity.ACTION_CLEAR_TAB_FRAGMENT, intent.getIntExtra(HomeActivity.KEY_ACTION, 0))
        // The current Rank fragment is kept so the rebuilt one can be told apart by identity.
        val rankPage = home.supportFragmentManager.findFragmentByTag("排行")
        // The recorded intent is delivered to the running HomeActivity, as a new intent would be
        // on a device.
        controller.newIntent(intent)
        awaitMain("a new Rank page") {
            home.supportFragmentManager.findFragmentByTag("排行").let { it != null && it !== rankPage }
        }
        assertNotSame(rankPage, home.supportFragmentManager.findFragmentByTag("排行"))
    }

    @Test
    fun status403ForgetsTheUserAndOpensTheSdkLogin() {
        server.failNext("app/block", 403)
        openRankTab()

        val intent = nextStarted("the SDK's login")
        assertEquals("com.normevo.sdk.view.LoginDialogActivity", intent.component!!.className)
        // The 403 path must clear the stored user id as well as open the SDK login.
        assertFalse(UserManager.hasUserId(app))
    }

    @Test
    fun status410DownloadsTheUpdateAndOffersItInTheUpdateDialog() {
        server.failNext("app/block", 410)
        openRankTab()

        val intent = nextStarted("the update download")
        assertEquals(ApkDownloadService::class.java.name, intent.component!!.className)
        assertEquals("1.0.901", intent.getParcelableExtra<UpdateBean>("bundle_update")!!.appVersion.versionName)
        // Robolectric only records the service start, so the service is created and its command
        // run here.
        Robolectric.buildService(ApkDownloadService::class.java, intent).create().startCommand(0, 1)
        awaitMain("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppStart.texts(dialog.window!!.decorView).contains("Current release"))
    }

    @Test
    fun aRewardInAnAnswersAlertOpensTheSdksRewardPopup() {
        // Block Tower, listed on the Apps tab, is installed: the box reports it (mission/submit
        // app:install:3), which completes the stand-in's "Install Block Tower" mission
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.blocktower"; versionName = "1.0" })
        // The broadcast is what tells the app about the install; installPackage alone only changes
        // the package manager.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.blocktower")))

        val intent = nextStarted("the reward popup")
        assertEquals(TaskDialogActivity::class.java.name, intent.component!!.className)
        assertEquals("Install Block Tower", intent.getParcelableExtra<MissionUserLoopTask>("type")!!.mission.title)
        // The recorded intent is opened here, since Robolectric does not launch it.
        AppStart.open(intent)
        awaitMain("the reward dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = AppStart.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The assertion message lists the texts actually shown, so a failure reveals what the
        // dialog displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Install Block Tower", "+50", "领取")))
    }
}
