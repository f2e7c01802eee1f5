package com.normevo.box.module.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.standin.StandInServer
import com.normevo.box.widget.DownloadProgressView
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After the first start the recommended games open, each downloaded after a rewarded video. */
@RunWith(RobolectricTestRunner::class)
class RecommendAppsTest {

    companion object {
        /**
         * One server for the whole class, started before the first test and stopped after the
         * last.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first in child order: the view itself if it matches, else the first match below it, or
     * null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    @Test
    fun theFirstStartOpensTheRecommendedGamesWhichDownloadAfterAVideo() {
        val home = AppStart.launch().get() as HomeActivity
        // the home asks for them at once; they open only if in by the time the splash closes, which
        // the first run's consent holds: agreed to once they are in
        awaitMain("the consent and the recommended games") { AppStart.consent() != null && home.getViewModel().marketInfos.value != null }
        // Agreeing waits until the games are in, since they open only if present when the splash
        // closes.
        AppStart.click(AppStart.consent()!!, "tvAgree")
        awaitMain("the recommended games") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GameListFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // Opening the list sets this stored flag.
        assertTrue(UserManager.getOpenRecommendAppState(app))
        // The controller is kept, as recreate is called on it at the end.
        val controller = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup()
        val page = controller.get()
        awaitMain("the list") { AppStart.texts(page.window.decorView).contains("Ultra Hero") }

        // The first download control in tree order, that of the first game listed.
        find(page.window.decorView) { it is DownloadProgressView }!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as QMUIDialog
        assertTrue(AppStart.texts(dialog.window!!.decorView).contains("当前应用观看广告后即可下载。"))
        // The first clickable text view of the dialog is taken as the one that starts the video.
        find(dialog.window!!.decorView) { it.hasOnClickListeners() && it is TextView }!!.performClick()

        // Read from the page's shadow, since the video was started for a result from it.
        val video = shadowOf(page).nextStartedActivityForResult
        assertEquals(VideoAdActivity::class.java.name, video.intent.component!!.className)
        // The OK result goes back to the page, and the list then asks for the installer.
        shadowOf(page).receiveResult(video.intent, Activity.RESULT_OK, null)
        awaitMain("the installer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }

        // a page rebuilt while the video played has no game chosen: the video's result is dropped
        val list = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<GameListFragment>().single()
        // This call has to return without throwing; nothing else is checked.
        list.onActivityResult(1, Activity.RESULT_OK, null)
    }
}
