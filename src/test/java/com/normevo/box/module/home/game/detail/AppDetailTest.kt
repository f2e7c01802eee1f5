package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.HomePages.openTab
import com.normevo.box.module.home.HomePages.opened
import com.normevo.box.module.home.HomePages.tap
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.tools.BoxUtils
import com.peldevia.base.arch.fragment.FragmentContainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 6: an app's detail page, from the Apps tab and from the task centre, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AppDetailTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun down() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The detail page of the app tapped in the Apps tab's index. */
    private fun detailFromTheAppsTab(title: String): FragmentContainActivity {
        val home = openTab(0)
        val index = { home.supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single().currentFragment?.view }
        await("the index blocks", index) { it.contains(title) }
        tap(index()!!, title)
        return opened(AppDetailFragment::class.java)
    }

    @Test
    fun anAppTappedInTheAppsTabShowsItsDetailAndTheAppsOfItsCategory() {
        val detail = detailFromTheAppsTab("Block Tower")
        val texts = await("the detail", { detail.window.decorView }) { it.contains("Tap Quiz") }
        assertTrue(texts.toString(), texts.containsAll(listOf("Block Tower", "4.2", "试玩有奖任务(1)", "游戏代金券(1)",
            "Stack the blocks high.", "大家还下载了", "Sky Garden", "立即下载")))
        // "also downloaded": the other apps of its category, each to its own detail
        val recommended = detail.findViewById<View>(R.id.recommendRecycleView)!!
        assertEquals(listOf("Sky Garden", "Tap Quiz"), AppStart.texts(recommended).filter { it == "Sky Garden" || it == "Tap Quiz" || it == "Block Tower" })
        tap(recommended, "Sky Garden")
        val next = opened(AppDetailFragment::class.java)
        await("its detail", { next.window.decorView }) { it.contains("Grow a garden in the clouds.") }
    }

    /** The box's task centre asks for a task of that event (TaskUtils.attemptDoTask); the page it ends on. */
    private fun doTask(event: String): FragmentContainActivity {
        val home = AppStart.toHomeTabs().get()
        BoxUtils.startGameBox(home, 14, hashMapOf("sdk_key_task_event" to event, "sdk_key_task_name" to "default"))
        var page: Activity = home
        while (page !is FragmentContainActivity) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${page.javaClass.simpleName} opened nothing")
            page = AppStart.open(intent).get()
            AppStart.idle()
        }
        assertEquals(AppDetailFragment::class.java.name, page.intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return page
    }

    private fun installTaskStatus(): Int = runBlocking { boxApi().getMissionGroups() }
        .flatMap { it.mission }.single { it.taskEvent == "app:install:3" }.status

    @Test
    fun fromTheTaskCentreTheInstallTaskIsSubmittedOnlyForAnInstalledApp() {
        AppStart.notFirstRun()
        signInBox("alice", "alice123")
        // not installed: the page shows, the task stays open
        var detail = doTask("app:install:3")
        await("the detail", { detail.window.decorView }) { it.contains("Stack the blocks high.") }
        assertEquals(0, installTaskStatus())
        // installed: the page submits app:install:3 and the stand-in marks the task done
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.blocktower" })
        detail = doTask("app:install:3")
        await("the detail", { detail.window.decorView }) { it.contains("Stack the blocks high.") }
        awaitMain("the task done") { installTaskStatus() == 1 }
    }
}
