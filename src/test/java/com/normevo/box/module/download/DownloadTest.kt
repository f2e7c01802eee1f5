/*
 * Drives the download button of games on the home screen's Rank tab against a StandInServer shared
 * by the class, on a fixed 360×1000 dp screen. home() opens HomeActivity and taps the Rank tab.
 * button() finds a game's DownloadProgressView by its title, and each check finds it again instead
 * of keeping a reference. Installs and removals are faked through Robolectric's package manager
 * together with the matching broadcast. The server's mission and my-games lists show what the app
 * reported.
 */
package com.normevo.box.module.download

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.webviewapp.WebAppActivity
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.box.widget.DownloadProgressView
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo.ApkState
import com.peldevia.apk.ApkExtendInfo.DownloadingState
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 7 and 8: a game's button on the Rank tab downloads, installs and opens it, or opens its web game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class DownloadTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    /**
     * Both are getters, so each use reads the current test's application and Koin instead of a
     * value captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val engine get() = KoinJavaComponent.get(ApkEngine::class.java)

    private fun home(): HomeActivity {
        AppStart.notFirstRun()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tab helper appears only after setup has returned, so the test waits for it before
        // touching the tab widget.
        awaitMain("the home tabs") { home.tabHelper != null }
        // The fourth tab is Rank. The wait after the tap holds until a known game title is among
        // the screen's texts.
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(3).performClick()
        awaitMain("the Rank tab's games") { AppStart.texts(home.window.decorView).contains("Block Tower") }
        return home
    }

    /** The download button on the row of the game titled title. */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /**
     * Finds the first shown TextView whose text is exactly the title. It then climbs parents until
     * one holds a DownloadProgressView, which is the game's row, and returns the first such view
     * inside it. The !! fails if no shown view has that title, and climbing past the root throws
     * because the decor view's parent is not a View.
     */
    private fun button(root: View, title: String): DownloadProgressView {
        var row = find(root) { it is TextView && it.isShown && it.text.toString() == title }!!
        while (find(row) { it is DownloadProgressView } == null) row = row.parent as View
        return find(row) { it is DownloadProgressView } as DownloadProgressView
    }

    /**
     * Returns the first of the signed-in user's missions whose task event matches. first throws
     * NoSuchElementException if there is none; the tests wait for its status to reach 2.
     */
    private fun mission(event: String) = runBlocking { boxApi().getMissionGroups() }
        .flatMap { it.mission }.first { it.taskEvent == event }

    @Test
    fun theButtonDownloadsFromTheStandInThenInstallsAndTheInstallIsReported() {
        signInBox("alice", "alice123")
        val home = home()
        // Drops earlier started activities, so the installer intent is the next one read.
        shadowOf(app).clearNextStartedActivities()
        button(home.window.decorView, "Block Tower").performClick()
        // a second tap while it is queued or running only asks to wait
        button(home.window.decorView, "Block Tower").performClick()
        assertEquals("下载中...请稍候~", ShadowToast.getTextOfLatestToast())

        // The APK url the server serves for this game. Once the installer starts, the engine's
        // file for this url must hold bytes.
        val url = server.baseUrl("union") + "download/app/3.apk"
        // peek leaves the intent queued, so the next line can take it.
        awaitMain("the installer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent carries a content URI from the app's own file provider, with the APK
        // mime type.
        assertEquals("com.normevo.box.dlapk", install.data!!.authority)
        assertTrue(File(engine.getApkPath(url)).length() > 0)
        assertEquals(ApkState.downloaded, button(home.window.decorView, "Block Tower").apkInfo.apkState)
        // the app reports the download to its games (a request of its own, maybe still under way)
        awaitMain("the game among mine") { runBlocking { boxApi().getMyGames(MainApi.Page(1)) }.firstOrNull()?.app?.title == "Block Tower" }

        // the installer adds the package: the row says so and the server counts the install mission
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.blocktower" })
        // installPackage alone only changes what the package manager reports; the app learns of
        // the change from this broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.blocktower")))
        awaitMain("the install reported") { mission("app:install:3").status == 2 }
        assertEquals(ApkState.installed, button(home.window.decorView, "Block Tower").apkInfo.apkState)
    }

    @Test
    fun aDownloadTheStandInRefusesShowsRetryAndATapFetchesItAgain() {
        // the first try and the three retries of its download config
        server.failDownloads("download/app/4.apk", 4)
        val home = home()
        button(home.window.decorView, "Sky Garden").performClick()
        // The button reaches the error state only after all the failed tries. The same tap then
        // starts a fresh download, which the server now serves.
        awaitMain("the failed download") { button(home.window.decorView, "Sky Garden").apkInfo.downloadingState == DownloadingState.error }

        shadowOf(app).clearNextStartedActivities()
        button(home.window.decorView, "Sky Garden").performClick()
        awaitMain("the installer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(ApkState.downloaded, button(home.window.decorView, "Sky Garden").apkInfo.apkState)
    }

    @Test
    fun anInstalledGamesButtonOpensItTheOpenCountsForItsMissionAndItsRemovalIsSeen() {
        signInBox("alice", "alice123")
        // Installing the package, adding its Main activity and giving it a MAIN/LAUNCHER filter
        // makes it launchable, so a launch for the package resolves to this component.
        val launcher = ComponentName("com.example.starrunner", "com.example.starrunner.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = launcher.packageName
                versionName = "1.0"
                applicationInfo = ApplicationInfo().apply { packageName = launcher.packageName }
            })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // its APK, downloaded on an earlier run, is still there
        File(engine.getApkPath(server.baseUrl("union") + "download/app/2.apk")).writeBytes(ByteArray(2048))
        val home = home()
        // With the package installed, the button reports installed before any tap.
        assertEquals(ApkState.installed, button(home.window.decorView, "Star Runner").apkInfo.apkState)
        shadowOf(app).clearNextStartedActivities()
        button(home.window.decorView, "Star Runner").performClick()

        // The tap starts the game's launcher activity directly, and the server then counts the
        // open for the mission.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        awaitMain("the open reported") { mission("app:open:2").status == 2 }

        // removed again: the button offers to install the APK still there
        shadowOf(app.packageManager).deletePackage(launcher.packageName)
        // The removal broadcast makes the row check again; since the APK is still on disk, its
        // state goes back to downloaded.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + launcher.packageName)))
        awaitMain("the removal seen") { button(home.window.decorView, "Star Runner").apkInfo.apkState == ApkState.downloaded }
    }

    @Test
    fun aWebGamesButtonOpensItsPageInTheWebAppScreenWhichHandsPaymentAppLinksOnAndLeavesOnASecondBack() {
        signInBox("alice", "alice123")
        val home = home()
        shadowOf(app).clearNextStartedActivities()
        button(home.window.decorView, "Tap Quiz").performClick()

        // A web game's button starts WebAppActivity instead of downloading anything.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebAppActivity::class.java, intent).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        val web = find(page.window.decorView) { it is WebView } as WebView
        // The page loaded is the game's h5 page on the union host.
        assertEquals(server.baseUrl("union") + "h5/6.html", shadowOf(web).lastLoadedUrl)
        // a WeChat link goes to WeChat, the game's own links stay in the page
        fun open(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // true means the client handled the url itself, here by starting an activity with it. For
        // the game's own page it returns false, so the WebView loads it.
        assertTrue(open("weixin://dl/business"))
        assertEquals(Uri.parse("weixin://dl/business"), shadowOf(app).nextStartedActivity.data)
        assertFalse(open(server.baseUrl("union") + "h5/6.html?level=2"))
        // back leaves only when pressed twice
        page.onBackPressed()
        // The first back press only shows the toast and keeps the page open.
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
        // Playing a web game is reported too: it must appear among alice's games, possibly after
        // the page has closed.
        awaitMain("the game among Alice's games") {
            runBlocking { boxApi().getMyGames(MainApi.Page(1)) }.any { it.app?.title == "Tap Quiz" }
        }
    }
}
