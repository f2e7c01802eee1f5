package com.normevo.box.module.home.playing

import android.app.Activity
import app.dialog.promo.LuckyRewardDialog
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.module.home.playing.MakeMoney.dialog
import com.normevo.box.module.home.playing.MakeMoney.playVideo
import com.normevo.box.module.home.playing.MakeMoney.tapMenu
import com.normevo.box.module.home.playing.MakeMoney.videoEvents
import com.normevo.box.module.home.playing.MakeMoney.wallet
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The red pack of the Make-money tab (ruse "redpack", one scratch card a pack). */
@RunWith(RobolectricTestRunner::class)
class RedpackTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    private fun redpack(tab: PlayingFragmentV2, packs: String): RedpackDialog {
        tab.tapMenu(2)
        // The safe calls keep the condition false, rather than throwing, until the dialog and its
        // bound count exist.
        awaitMain("the packs") { tab.dialog<RedpackDialog>()?.binding?.restTimes?.text?.toString() == packs }
        return tab.dialog<RedpackDialog>()!!
    }

    private fun RedpackDialog.opened(): LuckyRewardDialog {
        awaitMain("a pack opened") { dialog<LuckyRewardDialog>()?.isResumed == true }
        return dialog<LuckyRewardDialog>()!!
    }

    @Test
    fun packsOpenIntoRewardsClaimedOnceThenTwiceAfterTheVideoUntilNoneIsLeft() {
        val tab = MakeMoney.open("alice", "alice123") // 2 scratch cards: 2 packs
        val redpack = redpack(tab, "2")
        redpack.binding.redpack.performClick()
        val first = redpack.opened()
        val prize = first.reward!!
        val shown = texts(first.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("幸运拆红包奖励", "恭喜你获得了", "${prize.amount}${prize.wallet!!.title}")))
        // Opening the first pack already took one from wallet 3: it held 2 before and holds 1 now.
        assertEquals(1f, wallet(3))
        // continue: this one ×1, the next pack opens
        var before = wallet(prize.wallet.id)
        first.binding.continuePlay.performClick()
        // Continue claims at ×1: with a balance of 100 and an amount of 5, this waits for 105.
        awaitMain("the first claimed") { wallet(prize.wallet.id) == before + prize.amount!! }
        val reward = redpack.opened()
        val next = reward.reward!!
        assertEquals(0f, wallet(3))
        // double: after the video, ×2
        before = wallet(next.wallet!!.id)
        reward.binding.doubleReward.performClick()
        assertEquals(Activity.RESULT_OK, playVideo(tab.requireActivity()))
        // Doubled after the video: a balance of 100 and an amount of 5 wait for 110.
        awaitMain("the doubled claim") { wallet(next.wallet.id) == before + 2 * next.amount!! }
        assertTrue(!reward.isAdded)
        // none left
        awaitMain("the count") { redpack.binding.restTimes.text.toString() == "0" }
        redpack.binding.redpack.performClick()
        assertEquals("没有红包，先去看视频得红包吧", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoPacksTheVideoCountsTheVideoTask() {
        val tab = MakeMoney.open("bob", "bob123") // no scratch card
        val redpack = redpack(tab, "0")
        val events = videoEvents()
        redpack.binding.watchVideoTask.performClick()
        assertEquals(Activity.RESULT_OK, playVideo(tab.requireActivity()))
        // The count read before the tap is the baseline, so one more event means the video's
        // completion was submitted once.
        awaitMain("mission/submit ad:show:video") { videoEvents() == events + 1 }
    }
}
