package com.normevo.box.module.home.playing

import android.app.Activity
import android.os.Looper
import android.view.View
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.playing.MakeMoney.dialog
import com.normevo.box.module.home.playing.MakeMoney.playVideo
import com.normevo.box.module.home.playing.MakeMoney.scratch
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The scratch card of the Make-money tab (ruse "lottery", one lottery ticket a card). */
@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    /** The tab's scratch card with a card drawn: it costs one of alice's 3 tickets. */
    private fun card(tab: PlayingFragmentV2): ShaveDialog {
        val tickets = wallet(4)
        tab.tapMenu(1)
        awaitMain("a card") { tab.dialog<ShaveDialog>()?.binding?.shave?.shaveEnabled == true }
        assertEquals(tickets - 1, wallet(4))
        return tab.dialog<ShaveDialog>()!!
    }

    @Test
    fun aClaimedCardRaisesTheWalletByItsAmountAndContinueDrawsTheNext() {
        val tab = MakeMoney.open("alice", "alice123")
        val card = card(tab)
        val first = card.pendingReward!!
        assertEquals(listOf("恭喜你刮出了", "${first.amount}${first.wallet!!.title}", "每次消耗1Lottery ticket"), texts(card.requireView()).take(3))
        // the buttons come when half the card is scratched
        assertEquals(View.GONE, card.binding.continuePlay.visibility)
        scratch(card.binding.shave)
        assertEquals(View.VISIBLE, card.binding.continuePlay.visibility)
        val tickets = wallet(4)
        var before = wallet(first.wallet.id)
        card.binding.continuePlay.performClick()
        // no prize of this ruse is a ticket: the first is claimed ×1, the next card costs one
        awaitMain("the first claimed") { wallet(first.wallet.id) == before + first.amount!! }
        awaitMain("the next card") { card.pendingReward != null && card.binding.shave.shaveEnabled }
        assertEquals(tickets - 1, wallet(4))
        assertEquals(View.GONE, card.binding.receiveReward.visibility)
        // the second claimed with 领取, which closes the card
        val second = card.pendingReward!!
        scratch(card.binding.shave)
        before = wallet(second.wallet!!.id)
        card.binding.receiveReward.performClick()
        awaitMain("the second claimed") { wallet(second.wallet.id) == before + second.amount!! }
        assertTrue(!card.isAdded)
        // the card's 5 s countdown ends after it closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(tickets - 1, wallet(4)) // 领取 draws no card
        // user/me is read again: the app's stored user holds the new balance
        awaitMain("the stored user") {
            UserManager.getUserInfo(tab.requireContext()).wallet?.single { it.id == second.wallet.id }?.walletUser?.amount == before + second.amount!!
        }
    }

    @Test
    fun doubleAfterTheVideoClaimsTwiceTheAmount() {
        val tab = MakeMoney.open("alice", "alice123")
        val card = card(tab)
        val reward = card.pendingReward!!
        scratch(card.binding.shave)
        val before = wallet(reward.wallet!!.id)
        card.binding.doubleReward.performClick()
        assertEquals(Activity.RESULT_OK, playVideo(tab.requireActivity()))
        awaitMain("the doubled claim") { wallet(reward.wallet.id) == before + 2 * reward.amount!! }
        assertTrue(!card.isAdded)
    }

    @Test
    fun withNoCardsLeftATapWatchesAVideoForTheTask() {
        val tab = MakeMoney.open("bob", "bob123") // bob holds no ticket
        tab.tapMenu(1)
        awaitMain("the card count") { tab.dialog<ShaveDialog>()?.binding?.loading?.text?.toString() == "刮刮卡不足，点击此处获取刮刮卡" }
        val card = tab.dialog<ShaveDialog>()!!
        assertEquals(0, card.shaveCount)
        val events = videoEvents()
        card.binding.shaveLayout.performClick()
        assertEquals(Activity.RESULT_OK, playVideo(tab.requireActivity()))
        awaitMain("mission/submit ad:show:video") { videoEvents() == events + 1 }
    }
}
