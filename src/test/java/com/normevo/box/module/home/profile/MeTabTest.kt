package com.normevo.box.module.home.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.log.StorageDirs
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.awaitRequestsEnd
import com.normevo.box.boxApi
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.module.setting.SettingFragment
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.module.update.ApkDownloadService
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.tools.BoxUtils
import com.normevo.sdk.view.LoginDialogActivity
import com.normevo.sdk.view.StartBoxActivity
import com.normevo.sdk.view.dialog.AccountIncreaseDialog
import com.normevo.sdk.view.dialog.FastRegisterDialog
import com.normevo.sdk.view.dialog.NameLoginDialog
import com.normevo.sdk.view.dialog.VerificationDialog
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.peldevia.net.NetConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Jobs 21 to 25: the Me tab of the started app and the pages it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    /**
     * One server serves all the tests of the class, so any state a test changes on it stays for
     * the later tests.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }
        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<out Activity>
    /**
     * Reading this before meTab has set controller throws, since that field is lateinit.
     */
    private val home get() = controller.get() as HomeActivity

    /**
     * Pre-order depth-first search for the first shown TextView whose whole text equals the given
     * one; partial matches and hidden views are passed over, and null means nothing matched.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Waits until the texts show under root. */
    private fun awaitShows(root: View, vararg texts: String) {
        // Keeps the texts of the last poll so that a timeout can report what was on screen.
        var last = emptyList<String>()
        try {
            awaitMain(texts.joinToString()) { AppStart.texts(root).also { last = it }.containsAll(texts.toList()) }
        } catch (e: AssertionError) {
            // Re-raises the timeout with those texts appended to its message.
            throw AssertionError("${e.message}; on screen: $last")
        }
    }

    private fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${AppStart.texts(root)}")
        // The matched text is often not the clickable view itself, so this climbs to the nearest
        // ancestor with a click listener; reaching the top, whose parent is not a View, fails the
        // test.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
        // Idles so that work posted by the click runs before the caller looks at the result.
        AppStart.idle()
    }

    /** The page the last tap started, created and shown. */
    private fun <A : Activity> started(type: Class<A>): A {
        // nextStartedActivity removes the intent it returns, so each call consumes one start; an
        // earlier start that was never consumed would be read here instead.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(type.name, intent.component!!.className)
        // setup() drives the activity through create, start, resume and visible, built from the
        // very intent the app sent.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The started app (consent given on an earlier run) on its Me tab. */
    private fun meTab(): View {
        AppStart.notFirstRun()
        controller = AppStart.toHomeTabs()
        // Tab 4 is the Me tab; the click switches tabs, and idling lets the fragment lay out.
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(4).performClick()
        AppStart.idle()
        return home.window.decorView
    }

    /** The Me tab of a signed-out user, once the login the app asks for by itself has been put aside. */
    private fun meTabSignedOut(): View {
        val root = meTab()
        AppStart.quiet { root }
        // Drains every pending started intent, including the login the app opened by itself, so a
        // later started() reads only what the next tap starts.
        while (shadowOf(app).nextStartedActivity != null) continue
        return root
    }

    /** The SDK's login screen the last tap opened: the user signs in by name. */
    private fun signInOnSdkLogin(username: String, password: String) {
        started(LoginDialogActivity::class.java)
        (ShadowDialog.getShownDialogs().last { it is FastRegisterDialog }).findViewById<View>(AppStart.id("tv_name_login"))!!.performClick()
        AppStart.idle()
        // getShownDialogs keeps every dialog ever shown, so the last one still showing is taken.
        val login = ShadowDialog.getShownDialogs().last { it is NameLoginDialog && it.isShowing }
        login.findViewById<EditText>(AppStart.id("edUserName"))!!.setText(username)
        login.findViewById<EditText>(AppStart.id("edPassword"))!!.setText(password)
        login.findViewById<View>(AppStart.id("cb_agree_policy"))!!.performClick()
        // Returns without waiting; callers await whatever the sign-in leads to.
        login.findViewById<View>(AppStart.id("btnSubmit"))!!.performClick()
    }

    /** The Me tab's login: its "登录" opens the SDK's login, where the user signs in by name. */
    private fun signInFromMeTab(username: String, password: String): View {
        tap(meTabSignedOut(), "登录")
        signInOnSdkLogin(username, password)
        // the profile's login callback brings the home back to rebuild its tabs for the new session
        var back: Intent? = null
        // The home intent arrives only after the submit is handled, so the queue is polled and the
        // first intent found is kept.
        awaitMain("the home again") { shadowOf(app).nextStartedActivity?.let { back = it }; back != null }
        assertEquals(HomeActivity::class.java.name, back!!.component!!.className)
        // newIntent hands the intent to the existing HomeActivity instead of building a second
        // one, so home and controller stay valid.
        controller.newIntent(back)
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(4).performClick()
        // The Me tab is chosen again, and the greeting is the username with its first letter
        // raised: alice shows as Alice.
        awaitShows(home.window.decorView, username.replaceFirstChar { it.uppercase() }, "更多")
        return home.window.decorView
    }

    /** The page a tap on the text opened: the fragment it hosts, shown. */
    private fun open(root: View, text: String, fragment: Class<*>): FragmentContainActivity {
        tap(root, text)
        val page = started(FragmentContainActivity::class.java)
        // FragmentContainActivity hosts whichever fragment this extra names, so comparing the
        // class name checks that the right page opened.
        assertEquals(fragment.name, page.intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return page
    }

    @Test
    fun theProfileShowsTheSignedInUserAndTheStandInsTasks() {
        val root = signInFromMeTab("alice", "alice123")

        // the check-in card (the first looping task) and the other tasks, top 3
        awaitShows(root, "Alice", "Open the box every day.", "Watch a video", "Install Block Tower", "Play Star Runner")
        assertTrue(AiWanSDK.isLogin())
        // The session store holds alice's id, 1001, under the user key.
        assertEquals(1001L, NetConfig.sessionStore["user"])
    }

    @Test
    fun theTaskCentreListsTheStandInsMissionGroups() {
        val page = open(signInFromMeTab("alice", "alice123"), "更多", TaskCenterFragment::class.java).window.decorView

        awaitShows(page, "Open the box every day.", "Daily", "Watch a video", "Games", "Install Block Tower", "Play Star Runner")
    }

    @Test
    fun theBackpackShowsTheUsersWallets() {
        val page = open(signInFromMeTab("alice", "alice123"), "金币任务", BackpackFragment::class.java).window.decorView

        awaitShows(page, "Coin", "120", "Cash", "300", "Scratch card", "2", "Lottery ticket", "3")
    }

    @Test
    fun settingsLogoutClearsTheSession() {
        val page = open(signInFromMeTab("alice", "alice123"), "设置", SettingFragment::class.java)
        // the Me tab's refresh of the user, under way, would store her again after the logout
        awaitRequestsEnd()
        tap(page.window.decorView, "退出登录")

        // Logout finishes the settings page; after that the SDK is signed out and no session is
        // stored.
        awaitMain("back") { page.isFinishing }
        assertFalse(AiWanSDK.isLogin())
        assertEquals(null, NetConfig.sessionStore["session"])
        // back on the Me tab, its login button logs in again rather than opening the user centre
        tap(home.window.decorView, "登录")
        assertEquals(LoginDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTaskRowsButtonAsksTheBoxToDoTheTask() {
        val root = signInFromMeTab("alice", "alice123")
        awaitShows(root, "Play Star Runner")
        // The row is three parents above its title, so this lookup depends on how the row layout
        // is nested.
        val row = find(root, "Play Star Runner")!!.parent.parent.parent as View
        row.findViewById<View>(AppStart.id("qrb_task_state"))!!.performClick()

        // The task button starts the SDK's StartBoxActivity, with the action and the task's event
        // in its params map.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StartBoxActivity::class.java.name, intent.component!!.className)
        assertEquals(14, intent.getIntExtra(BoxUtils.KEY_ACTION, 0))
        assertEquals("app:open:2", (intent.getSerializableExtra(BoxUtils.KEY_PARAMS) as Map<*, *>)["sdk_key_task_event"])
    }

    /** The make-money tab's "兑换" opens the exchange page. */
    private fun exchange(): FragmentContainActivity {
        // Tab 2 is the make-money tab; waiting for its exchange text makes sure the tab was laid
        // out before the tap.
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(2).performClick()
        awaitShows(home.window.decorView, "兑换")
        return open(home.window.decorView, "兑换", ExchangeFragment::class.java)
    }

    @Test
    fun exchangeAsksAnUnverifiedUserForTheirRealName() {
        signInFromMeTab("alice", "alice123")
        val page = exchange()
        tap(page.window.decorView, "兑换")

        // alice has not verified her real name, so the exchange stops at the verification dialog.
        assertTrue(ShadowDialog.getLatestDialog() is VerificationDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun exchangeSignsInFirstAndThenTellsAVerifiedUserItIsComing() {
        // The user is signed out here, so the exchange tap first opens the SDK login, and the
        // exchange goes on once bob, id 1002, is signed in.
        meTabSignedOut()
        val page = exchange()
        tap(page.window.decorView, "兑换")
        signInOnSdkLogin("bob", "bob123")

        awaitMain("the answer") { ShadowToast.getTextOfLatestToast() == "去兑换金币正在紧张开发中~" }
        assertEquals(1002L, NetConfig.sessionStore["user"])
        assertFalse(ShadowDialog.getLatestDialog() is VerificationDialog)
    }

    private fun settings(): FragmentContainActivity = open(meTabSignedOut(), "设置", SettingFragment::class.java)

    @Test
    fun checkForUpdateWithNoneSaysTheAppIsLatest() {
        settings().findViewById<View>(AppStart.id("rl_check_update"))!!.performClick()

        awaitMain("the answer") { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun checkForUpdateWithOneDownloadsIt() {
        val page = settings()
        // an older build of the app asks: the stand-in offers it its current release
        NetConfig.sessionStore["version"] = 900
        page.findViewById<View>(AppStart.id("rl_check_update"))!!.performClick()

        awaitMain("the download") { ShadowToast.getTextOfLatestToast() == "正在下载更新" }
        val service = shadowOf(app).nextStartedService
        assertEquals(ApkDownloadService::class.java.name, service.component!!.className)
        assertEquals("1.0.901", service.getParcelableExtra<UpdateBean>("bundle_update")!!.appVersion.versionName)
    }

    @Test
    fun checkForAForcedUpdateShowsItsDialogWithoutClose() {
        val page = settings()
        // Offers a forced update at 904 on the shared server; the finally block puts back the
        // usual 901 offer so that later tests of the class are not forced.
        server.offerUpdate(1, 904, true)
        try {
            page.findViewById<View>(AppStart.id("rl_check_update"))!!.performClick()

            awaitMain("the forced update dialog") { (ShadowDialog.getLatestDialog() as? UpdateDialog)?.isShowing == true }
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(AppStart.id("iv_close"))!!.visibility)
        } finally {
            server.offerUpdate(1, 901, false)
        }
    }

    @Test
    fun privacyAndAgreementOpenTheStandInsPages() {
        val page = settings().window.decorView
        listOf("隐私政策" to "start/privacy", "用户协议" to "start/agreement").forEach { (title, path) ->
            tap(page, title)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ProtocolActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("bundle_protocol_type"))
            // the box host's page (the app keeps each resolved address for the process)
            assertTrue(intent.getStringExtra("bundle_protocol_url")!!.matches(Regex("http://[^/]+/box/$path")))
        }
    }

    @Test
    fun clearCacheEmptiesTheCacheDirectories() {
        // The file is written before settings opens so that its cache size reads more than zero;
        // mkdirs creates the directory if it is absent.
        val cached = File(StorageDirs.INSTANCE.getDirPath(5, null, false, app), "network.0").apply { parentFile!!.mkdirs(); writeText("cached") }
        val page = settings()
        // Waits for a size such as 12B or 1.5KB, anything but 0.0B, before clearing.
        awaitMain("the cache size") { AppStart.texts(page.window.decorView).any { it.matches(Regex("[\\d.]+[KMG]?B")) && it != "0.0B" } }
        tap(page.window.decorView, "清除缓存")

        // The file is already gone right after the tap's idle, and the shown size then drops to
        // 0.0B.
        assertFalse(cached.exists())
        awaitShows(page.window.decorView, "0.0B")
    }

    @Test
    fun signedOutTheNicknameSignsInFirstThenOpensTheNicknameEditor() {
        // Signed out, a tap on the nickname opens the SDK login, and the editor opens once alice
        // has signed in.
        meTabSignedOut().findViewById<View>(AppStart.id("tv_nickname"))!!.performClick()
        signInOnSdkLogin("alice", "alice123")

        awaitMain("the nickname editor") { ShadowDialog.getLatestDialog() is AccountIncreaseDialog }
        assertEquals(1001L, NetConfig.sessionStore["user"])
    }

    @Test
    fun aTaskCompletedElsewhereReloadsTheTaskCentre() {
        val page = open(signInFromMeTab("alice", "alice123"), "更多", TaskCenterFragment::class.java).window.decorView
        awaitShows(page, "Install Block Tower")
        // Block Tower installed: the answer's alert tells the pages a task is complete
        runBlocking { boxApi().submitTask(MainApi.SubmitTaskParams("app:install:3", 1)) }

        // Each poll finds the row afresh by its title before reading the state button's text.
        awaitMain("the task done") { (find(page, "Install Block Tower")!!.parent.parent.parent as View).findViewById<TextView>(AppStart.id("qrb_task_state"))!!.text == "完成" }
    }

    @Test
    fun aNicknameEditedFromTheProfileShowsOnIt() {
        val root = signInFromMeTab("bob", "bob123")
        // the profile's own user/me answered first (a later answer would show the user as it was)
        AppStart.quiet { root }
        // Tapping the shown name, Bob, opens the nickname editor as the latest dialog.
        tap(root, "Bob")
        val editor = ShadowDialog.getLatestDialog() as AccountIncreaseDialog
        editor.findViewById<EditText>(AppStart.id("etNickname"))!!.setText("Bob B")
        editor.findViewById<View>(AppStart.id("btnSubmit"))!!.performClick()

        awaitShows(root, "Bob B")
    }
}
