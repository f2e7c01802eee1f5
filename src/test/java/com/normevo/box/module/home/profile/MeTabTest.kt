package com.normevo.box.module.home.profile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.SettingFragment
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.view.LoginDialogActivity
import com.normevo.sdk.view.dialog.FastRegisterDialog
import com.normevo.sdk.view.dialog.NameLoginDialog
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.peldevia.net.NetConfig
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

/** Jobs 21 to 25: the Me tab of the started app and the pages it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }
        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<out Activity>
    private val home get() = controller.get() as HomeActivity

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(root: View, vararg texts: String) = AppStart.texts(root).also { last = it }.containsAll(texts.toList())
    private var last: List<String>? = null

    private fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${AppStart.texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
        AppStart.idle()
    }

    private fun dialog(idName: String): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(AppStart.id(idName)) != null }

    /** The page the last tap started, created and shown. */
    private fun <A : Activity> started(type: Class<A>): A {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The started app (consent given on an earlier run) on its Me tab. */
    private fun meTab(): View {
        AppStart.notFirstRun()
        controller = AppStart.toHomeTabs()
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(4).performClick()
        AppStart.idle()
        return home.window.decorView
    }

    /** The Me tab's login: its "登录" opens the SDK's login, where the user signs in by name. */
    private fun signInFromMeTab(username: String, password: String): View {
        val root = meTab()
        // signed out, the profile's user/me is refused (403) and the app asks for the SDK's login by itself
        AppStart.quiet { root }
        while (shadowOf(app).nextStartedActivity != null) continue
        tap(root, "登录")
        started(LoginDialogActivity::class.java)
        (ShadowDialog.getShownDialogs().last { it is FastRegisterDialog }).findViewById<View>(AppStart.id("tv_name_login"))!!.performClick()
        AppStart.idle()
        val login = ShadowDialog.getShownDialogs().last { it is NameLoginDialog && it.isShowing }
        login.findViewById<EditText>(AppStart.id("edUserName"))!!.setText(username)
        login.findViewById<EditText>(AppStart.id("edPassword"))!!.setText(password)
        login.findViewById<View>(AppStart.id("cb_agree_policy"))!!.performClick()
        login.findViewById<View>(AppStart.id("btnSubmit"))!!.performClick()
        // the profile's login callback brings the home back to rebuild its tabs for the new session
        var back: android.content.Intent? = null
        awaitMain("the home again") { shadowOf(app).nextStartedActivity?.let { back = it }; back != null }
        assertEquals(HomeActivity::class.java.name, back!!.component!!.className)
        controller.newIntent(back)
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(4).performClick()
        AppStart.idle()
        return home.window.decorView
    }

    /** The page a tap on the text opened: the fragment it hosts, shown. */
    private fun open(root: View, text: String, fragment: Class<*>): View {
        tap(root, text)
        val page = started(FragmentContainActivity::class.java)
        assertEquals(fragment.name, page.intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return page.window.decorView
    }

    @Test
    fun job21_theProfileShowsTheSignedInUserAndTheStandInsTasks() {
        val root = signInFromMeTab("alice", "alice123")

        // the check-in card (the first looping task) and the other tasks, top 3
        awaitMain("Alice and her tasks") { shows(root, "Alice", "Open the box every day.", "Watch a video", "Install Block Tower", "Play Star Runner") }
        assertTrue(AiWanSDK.isLogin())
        assertEquals(1001L, NetConfig.sessionStore["user"])
    }

    @Test
    fun job22_theTaskCentreListsTheStandInsMissionGroups() {
        val page = open(signInFromMeTab("alice", "alice123"), "更多", TaskCenterFragment::class.java)

        awaitMain("the missions") { shows(page, "任务中心", "Open the box every day.", "Daily", "Watch a video", "Games", "Install Block Tower", "Play Star Runner") }
        println("TASKCENTRE $last")
    }

    @Test
    fun job23_theBackpackShowsTheUsersWallets() {
        val page = open(signInFromMeTab("alice", "alice123"), "金币任务", BackpackFragment::class.java)

        awaitMain("the wallets") { shows(page, "我的背包", "Coin", "Cash", "Scratch card", "Lottery ticket") }
        println("BACKPACK $last")
    }

    @Test
    fun job25_settingsLogoutClearsTheSession() {
        val page = open(signInFromMeTab("alice", "alice123"), "设置", SettingFragment::class.java)
        tap(page, "退出登录")

        awaitMain("back") { (page.context as Activity).isFinishing }
        assertFalse(AiWanSDK.isLogin())
        assertEquals(null, NetConfig.sessionStore["session"])
    }
}
