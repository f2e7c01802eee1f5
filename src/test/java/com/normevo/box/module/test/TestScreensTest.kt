/*
 * Robolectric tests of the developer screens in this module, reached from MainActivity, which is
 * opened by an explicit intent after signing in. Each test taps buttons by id and checks the
 * results. Those results are texts, toasts, intents started, stored user data, or requests
 * answered by the server started once for the class. next takes each started intent off the queue
 * and stores it in last, and opened reports which page it names. A test can therefore first check
 * which page a tap started and then build that page from last.
 */
package com.normevo.box.module.test

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.esafirm.imagepicker.model.Image
import com.peldevia.net.NetConfig
import java.io.File
import android.widget.TextView
import app.databinding.ErrorCodeTracker
import com.normevo.box.AppStart
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.playing.MakeMoney.tap
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.post.standard.PostStandardActivity
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.module.test.activity.MainActivity
import com.normevo.box.module.test.list.TestListFragment
import com.normevo.box.module.test.pagestate.PageStateActivity
import com.normevo.box.module.test.webview.WebViewActivity
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.zhihu.matisse.Matisse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The developer test screens, started by intent (the manifest declares them, no launcher entry). */
@RunWith(RobolectricTestRunner::class)
class TestScreensTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts here, signed in and with the activity confirmed as declared in the
     * manifest.
     */
    private fun main(): MainActivity {
        signInBox("alice", "alice123")
        val intent = Intent(app, MainActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        return AppStart.open(intent).get() as MainActivity
    }

    /**
     * This overload taps by view id. The imported tap used further down finds its view by text.
     */
    private fun MainActivity.tap(id: Int) = findViewById<TextView>(id)!!.performClick()

    private fun MainActivity.message() = getBinding().tvTest.text.toString()

    /** The page the last tap started: its activity class, or the fragment FragmentContainActivity shows. */
    private fun opened(): String = next().let { it.getStringExtra("INTENT_FRAGMENT_NAME") ?: it.component!!.className }

    /**
     * Set by next, so it holds the intent that opened() checked last.
     */
    private var last: Intent? = null

    /**
     * Consumes the intent, so a second call checks the next start. It fails when nothing was
     * started.
     */
    private fun next(): Intent = (shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")).also { last = it }

    @Test
    fun theNetworkButtonsAnswerFromTheStandIn() {
        val main = main()
        main.tap(R.id.bt_network_start)
        awaitMain("start") { ShadowToast.getTextOfLatestToast() == "startSuccess" }
        // a local request of 5 s: its loading text, then its result
        main.tap(R.id.bt_test)
        awaitMain("the loading text") { main.message() == "start loading..." }
        // The message goes from the loading text to the result only after the request completes.
        awaitMain("the name") { main.message() == "Xiao ming is coming ~" }
    }

    @Test
    fun theTestListPagesTheMockHostAndItsVolumeButtonRebindsTheItems() {
        val main = main()
        main.tap(R.id.bt_list)
        assertEquals(TestListFragment::class.java.name, opened())
        // Builds the list page from the intent that opened() just checked.
        val list = AppStart.open(last!!).get()
        // the mock host (box.mock.url) is the stand-in's: its first page, each item bound to the volume
        awaitMain("the mock's items") { texts(list.window.decorView).count { it == "音量1" } >= 3 }
        list.findViewById<TextView>(R.id.bt_right1)!!.performClick() // "+ volume"
        AppStart.idle()
        assertTrue(texts(list.window.decorView).contains("音量2"))
        // After the click and an idle, the items show "音量2" and none still shows "音量1".
        assertFalse(texts(list.window.decorView).contains("音量1"))
    }

    @Test
    fun thePageStateScreenLoadsThenShowsTheName() {
        val main = main()
        main.tap(R.id.bt_page_state)
        assertEquals(PageStateActivity::class.java.name, opened())
        val page = AppStart.open(last!!).get()
        // nothing loads by itself; 成功 loads for 2 s, then the name
        AppStart.quiet { page.window.decorView }
        // The name must not be on screen before "成功" is tapped.
        assertFalse(texts(page.window.decorView).contains("小贱贱"))
        tap(page.window.decorView, "成功")
        awaitMain("the name") { texts(page.window.decorView).contains("小贱贱") }
    }

    @Test
    fun theErrorSamplesActAsTheAppsGlobalHandling() {
        AppStart.notFirstRun()
        // Launching the home tabs starts the SDK, which the 403 case needs for its login.
        AppStart.toHomeTabs() // the SDK started, as the app has it
        // Clears the intents the home launch queued, so opened() below sees only intents from the
        // taps.
        shadowOf(app).clearNextStartedActivities()
        // 401: told, then home again
        var main = main()
        main.tap(R.id.bt_401)
        assertEquals("用户出现问题，请联系管理员", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, opened())
        // For 401 the screen shows the toast, starts HomeActivity and finishes itself.
        assertTrue(main.isFinishing)
        // 403: the user forgotten, the SDK's login
        main = main()
        main.tap(R.id.bt_403)
        // The user id is cleared at once, but the SDK's login page is started later, so the test
        // waits for it.
        assertFalse(UserManager.hasUserId(app))
        awaitMain("the SDK login") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.normevo.sdk.view.LoginDialogActivity", opened())
        // the prompt is left open: its mark goes with it, as with the process (the next test's 403 would be ignored)
        ErrorCodeTracker.instance.remove(NetConfig.ERROR_CODE.NEED_LOGIN)
        // 400: all local user data gone, home rebuilt with its splash (action 1)
        main = main()
        main.tap(R.id.bt_400)
        assertFalse(UserManager.hasUserId(app))
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // For 400 home is started with key_action 1, and the old screen finishes.
        assertEquals(1, home.getIntExtra("key_action", 0))
        assertTrue(main.isFinishing)
    }

    @Test
    fun theEntriesOpenTheirPages() {
        val main = main()
        // Clears the intents queued while opening this screen, so the checks below see only
        // intents from these taps.
        shadowOf(app).clearNextStartedActivities()
        // the pickers answer to this page
        mapOf(R.id.select_forum_borad to 100, R.id.select_tag to 101).forEach { (button, code) ->
            main.tap(button)
            // Each picker is started for a result with its own request code: 100 for the forum
            // board and 101 for the tag.
            assertEquals(code, shadowOf(main).nextStartedActivityForResult.requestCode)
        }
        // Each opened() consumes one of the two intents the picker taps queued; the two are
        // compared as a set.
        assertEquals(setOf(ForumSelectedActivity::class.java.name, TagSelectFragment::class.java.name), setOf(opened(), opened()))
        mapOf(
            R.id.enterHome to HomeActivity::class.java.name, R.id.enterLogin to LoginActivity::class.java.name,
            R.id.task_center to TaskCenterFragment::class.java.name, R.id.bt_post to PostStandardActivity::class.java.name,
            R.id.bt_h5 to WebViewActivity::class.java.name,
        ).forEach { (button, page) ->
            main.tap(button)
            assertEquals(page, opened())
        }
        // the H5 page: the box's H5 host, the stand-in's
        val web = AppStart.open(last!!).get() as WebViewActivity
        // The H5 page loads NetConfig.unionDomain as it is. The next line checks that this address
        // lies under the server's "union" base.
        assertEquals(NetConfig.unionDomain, shadowOf(web.getBinding().webview).lastLoadedUrl)
        assertTrue(NetConfig.unionDomain, NetConfig.unionDomain.startsWith(server.baseUrl("union")))
    }

    @Test
    fun aPickedFileIsUploadedToTheStandIn() {
        val main = main()
        main.tap(R.id.bt_upload)
        val pick = shadowOf(main).nextStartedActivityForResult
        // The upload button starts its picker for a result with request code 553.
        assertEquals(553, pick.requestCode)
        // A 40,000-byte file whose bytes cycle through the values of i.toByte().
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(40_000) { it.toByte() }) }
        // The picker's answer: the file's path, wrapped in an Image, under "selectedImages".
        val picked = Intent().putParcelableArrayListExtra("selectedImages", arrayListOf(Image(file.path)))
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        // Waits for either outcome, so a failed upload ends the wait with its message instead of
        // timing out.
        awaitMain("the upload") { main.message().startsWith("upload success") || main.message().startsWith("upload fail") }
        // the stand-in keeps it under its name, all its bytes
        assertTrue(main.message(), main.message().startsWith("upload success") && main.message().contains("size=40000, uri='upload/"))

        // the uri picker's image goes up too
        main.tap(R.id.bt_upload_uri)
        val pickUri = shadowOf(main).nextStartedActivityForResult
        // A 30,000-byte image file passed as a file Uri.
        val shot = Uri.fromFile(File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(30_000) { (it * 7).toByte() }) })
        // Answered the way Matisse returns a selection: a list of Uris under
        // EXTRA_RESULT_SELECTION.
        shadowOf(main).receiveResult(pickUri.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(shot)))
        awaitMain("the uri's upload") { main.message().contains("size=30000") || main.message().startsWith("upload fail") }
        // Success is required only after waiting for either outcome.
        assertTrue(main.message(), main.message().startsWith("upload success"))
    }
}
