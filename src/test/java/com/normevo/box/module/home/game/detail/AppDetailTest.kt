/*
 * Checks an app's detail page against a BoxStandIn server that is shared by every test of the
 * class. detailPage reaches the page from the Apps tab by tapping a title in the index, and it
 * returns the controller so a test can later drive the page's lifecycle. doTask reaches the same
 * page through the task centre by following each started activity until a fragment container
 * appears. The install-task test reads the mission status back from the server. The download test
 * reads ApkEngine's speed limit for one URL before and after the video ad, the countdown and the
 * page's destruction.
 */
package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.dialog.promo.SpeedDialog
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.HomePages.find
import com.normevo.box.module.home.HomePages.openTab
import com.normevo.box.module.home.HomePages.opened
import com.normevo.box.module.home.HomePages.openedPage
import com.normevo.box.module.home.HomePages.tap
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.tools.BoxUtils
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.fragment.FragmentContainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An app's detail page, from the Apps tab and from the task centre, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AppDetailTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun down() = BoxStandIn.stop(server)
    }

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The detail page of the app tapped in the Apps tab's index. */
    private fun detailFromTheAppsTab(title: String): FragmentContainActivity = detailPage(title).get()

    /**
     * Returns the controller, not the activity, so the download test can later pause, stop and
     * destroy the same page.
     */
    private fun detailPage(title: String): ActivityController<FragmentContainActivity> {
        val home = openTab(0)
        // single() throws unless exactly one ApplicationFragment is added; the view is null while
        // it has no current page.
        val index = { home.supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single().currentFragment?.view }
        await("the index blocks", index) { it.contains(title) }
        tap(index()!!, title)
        return openedPage(AppDetailFragment::class.java)
    }

    @Test
    fun anAppTappedInTheAppsTabShowsItsDetailAndTheAppsOfItsCategory() {
        val detail = detailFromTheAppsTab("Block Tower")
        val texts = await("the detail", { detail.window.decorView }) { it.contains("Tap Quiz") }
        // The assertion message is the full text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Block Tower", "4.2", "试玩有奖任务(1)", "游戏代金券(1)",
            "Stack the blocks high.", "大家还下载了", "Sky Garden")))
        // "also downloaded": the other apps of its category, each to its own detail
        val recommended = detail.findViewById<View>(R.id.recommendRecycleView)!!
        // Only these three titles are kept, so this checks their order and also that Block Tower
        // itself is not among its own recommendations.
        assertEquals(listOf("Sky Garden", "Tap Quiz"), AppStart.texts(recommended).filter { it == "Sky Garden" || it == "Tap Quiz" || it == "Block Tower" })
        // its tasks and coupons in popups
        tap(detail.window.decorView, "试玩有奖任务(1)")
        // The popup lambda is null unless the latest dialog is showing, so the await below keeps
        // polling until one is.
        val popup = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertEquals(listOf("Install Block Tower", "Install and open Block Tower.", "去完成"), await("its tasks", popup) { it.isNotEmpty() })
        // The tasks popup is closed before the next tap, so it cannot cover the coupons entry.
        ShadowDialog.getLatestDialog().dismiss()
        tap(detail.window.decorView, "游戏代金券(1)")
        assertEquals(listOf("¥", "Coin", "有效期见具体活动", "所有游戏通用", "使用"), await("its coupons", popup) { it.isNotEmpty() })
        ShadowDialog.getLatestDialog().dismiss()
        tap(recommended, "Sky Garden")
        val next = opened(AppDetailFragment::class.java)
        await("its detail", { next.window.decorView }) { it.contains("Grow a garden in the clouds.") }
    }

    /** The box's task centre asks for a task of that event (TaskUtils.attemptDoTask); the page it ends on. */
    private fun doTask(event: String): FragmentContainActivity {
        // The loop starts from home because startGameBox is given home as the context to start
        // from.
        val home = AppStart.toHomeTabs().get()
        // The action number 14 and the event key are passed as the box's SDK would pass them;
        // "default" is the task name.
        BoxUtils.startGameBox(home, 14, hashMapOf("sdk_key_task_event" to event, "sdk_key_task_name" to "default"))
        var page: Activity = home
        // Each round opens the activity the last page started, until one is a
        // FragmentContainActivity. A two-step chain, for example, loops twice. If a page starts
        // nothing, the loop fails, naming that page.
        while (page !is FragmentContainActivity) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${page.javaClass.simpleName} opened nothing")
            page = AppStart.open(intent).get()
            AppStart.idle()
        }
        // Reaching a container is not enough; it must host the detail fragment.
        assertEquals(AppDetailFragment::class.java.name, page.intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return page
    }

    /**
     * single throws unless exactly one mission has the event "app:install:3".
     */
    private fun installTaskStatus(): Int = runBlocking { boxApi().getMissionGroups() }
        .flatMap { it.mission }.single { it.taskEvent == "app:install:3" }.status

    @Test
    fun fromTheTaskCentreTheInstallTaskIsSubmittedOnlyForAnInstalledApp() {
        // notFirstRun comes before sign-in and before any page opens, so the flow starts after an
        // earlier run's consent.
        AppStart.notFirstRun()
        signInBox("alice", "alice123")
        // not installed: the page shows, the task stays open
        var detail = doTask("app:install:3")
        await("the detail", { detail.window.decorView }) { it.contains("Stack the blocks high.") }
        // Status 0 here means opening the page for an app that is not installed submitted nothing.
        assertEquals(0, installTaskStatus())
        // installed: the page submits app:install:3 and the stand-in marks the task done
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.blocktower" })
        // The second doTask runs after the package "com.example.blocktower" exists in the shadow
        // package manager, so the page now finds the app installed.
        detail = doTask("app:install:3")
        await("the detail", { detail.window.decorView }) { it.contains("Stack the blocks high.") }
        // The submission completes asynchronously, so the status is polled until it reaches 2.
        awaitMain("the task done") { installTaskStatus() == 2 }
    }

    @Test
    fun aDownloadFromTheDetailIsHeldAt128KiBUntilAVideoAdLiftsItForAMinute() {
        // The engine is taken from Koin, the same container the app resolves it from, so its
        // downloadConfigs reflect the page's download.
        val engine = KoinJavaComponent.get(ApkEngine::class.java)
        val url = toUnionUrl("download/app/3.apk")
        // not downloaded yet (the app's storage dirs outlive a test in this JVM)
        File(engine.getApkPath(url)).delete()
        val controller = detailPage("Block Tower")
        val detail = controller.get()
        await("the detail", { detail.window.decorView }) { it.contains("立即下载") }
        var button = find(detail.window.decorView, "立即下载")!!
        // Climbs from the label to the first ancestor with a click listener, since the text itself
        // takes no click.
        while (!button.hasOnClickListeners()) button = button.parent as View
        // The !! throws if no download config exists yet for this URL.
        val limit = { engine.downloadConfigs[url]!!.speedLimit }
        button.performClick()
        // The cap is 128 × 1024 = 131072 bytes.
        assertEquals(128L * 1024, limit())
        // a tap while it runs offers the speed-up; its video ad (ads off: watched at once) lifts the cap
        button.performClick()
        AppStart.idle()
        val page = detail.supportFragmentManager.fragments.filterIsInstance<AppDetailFragment>().single()
        // The dialog is a child fragment of AppDetailFragment, tagged with its class's simple
        // name.
        val dialog = page.childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName) as SpeedDialog
        dialog.requireView().findViewById<View>(R.id.gotoAd)!!.performClick()
        val ad = shadowOf(app).nextStartedActivity
        assertEquals(VideoAdActivity::class.java.name, ad.component!!.className)
        // Handing RESULT_OK back to the detail activity stands for the watched ad that lifts the
        // cap.
        shadowOf(detail).receiveResult(ad, Activity.RESULT_OK, Intent())
        // The lifted cap is 10 × 1024 × 1024 = 10485760 bytes.
        assertEquals(10L * 1024 * 1024, limit())
        assertEquals(true, page.getViewModel().countingDown.value)
        // after the 60 s countdown the cap is back; leaving the page lifts it for good
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals(false, page.getViewModel().countingDown.value)
        assertEquals(128L * 1024, limit())
        // Destroying the page must lift the cap again and leave it lifted.
        controller.pause().stop().destroy()
        assertEquals(10L * 1024 * 1024, limit())
    }
}
