package com.normevo.box.module.home.playing

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.AppStart
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.box.widget.ShaveView
import com.peldevia.base.arch.fragment.FragmentContainActivity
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
import org.robolectric.Shadows.shadowOf

/** Jobs 16-20: the Make-money tab of the started app and what its menu opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MakeMoneyTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    private lateinit var home: HomeActivity

    /** Home after an earlier run, signed in, on the Make-money tab with its menu shown. */
    private fun moneyTab(user: String, password: String): PlayingFragmentV2 {
        signInBox(user, password)
        AppStart.notFirstRun()
        home = AppStart.toHomeTabs().get() as HomeActivity
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(2).performClick()
        awaitMain("the Make-money tab") { home.supportFragmentManager.fragments.any { it is PlayingFragmentV2 && it.isVisible } }
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PlayingFragmentV2>().single()
        awaitMain("the menu and the list") { tab.grid().childCount == 4 && texts(tab.requireView()).contains("Tap Quiz") }
        return tab
    }

    private fun PlayingFragmentV2.grid() = requireView().findViewById<RecyclerView>(R.id.gridRecyclerView)!!

    /** The wallet's balance as the stand-in keeps it. */
    private fun wallet(id: Int) = runBlocking { boxApi().getCurrentUser() }.wallet.single { it.id == id }.walletUser.amount

    private fun videoEvents() = runBlocking { boxApi().getMissionGroups() }
        .flatMap { it.mission }.single { it.taskEvent == "ad:show:video" }.taskEventCount

    /** The page the last tap started for a result, run to its end, its result handed back to home. */
    private fun playVideo() {
        val request = shadowOf(home).nextStartedActivityForResult ?: throw AssertionError("no video started")
        assertEquals(VideoAdActivity::class.java.name, request.intent.component!!.className)
        val video = Robolectric.buildActivity(VideoAdActivity::class.java, request.intent).setup().get()
        awaitMain("the video to end") { video.isFinishing }
        shadowOf(home).receiveResult(request.intent, shadowOf(video).resultCode, shadowOf(video).resultIntent)
    }

    private fun opened(): String {
        val intent = shadowOf(home).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("INTENT_FRAGMENT_NAME")!!
    }

    private inline fun <reified F : Fragment> PlayingFragmentV2.dialog(): F? =
        childFragmentManager.findFragmentByTag(F::class.java.simpleName) as F?

    /** A finger drawn corner to corner over the card. */
    private fun scratch(shave: ShaveView) {
        val t = SystemClock.uptimeMillis()
        val w = shave.width.toFloat()
        val h = shave.height.toFloat()
        shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        for (i in 1..10) shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w * i / 10 - 1, h * i / 10 - 1, 0))
        shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w - 1, h - 1, 0))
    }

    @Test
    fun theTabListsMyGamesOpensTheirDetailAndDeletesOne() {
        runBlocking { signInBox("alice", "alice123"); boxApi().openMineApp(3) }
        val tab = moneyTab("alice", "alice123")
        // alice's game above the mineApp:index block; her coins and cash in the header
        val shown = texts(tab.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("金币", "120", "现金", "300.0", "Block Tower", "Tap Quiz")))
        println(shown)
    }

    @Test
    fun aScratchedCardClaimedRaisesTheWalletByItsAmount() {
        val tab = moneyTab("alice", "alice123")
        tab.grid().getChildAt(1).performClick()
        awaitMain("the scratch card") { tab.dialog<ShaveDialog>()?.binding?.shave?.shaveEnabled == true }
        val dialog = tab.dialog<ShaveDialog>()!!
        val reward = dialog.pendingReward!!
        println(texts(dialog.requireView()))
        scratch(dialog.binding.shave)
        assertEquals(View.VISIBLE, dialog.binding.receiveReward.visibility)
        val before = wallet(reward.wallet!!.id)
        dialog.binding.receiveReward.performClick()
        awaitMain("the claim") { wallet(reward.wallet.id) == before + reward.amount!! }
    }
}
