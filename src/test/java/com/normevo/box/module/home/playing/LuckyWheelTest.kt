/*
 * Spins the Make-money tab's lucky wheel against a BoxStandIn server shared by the class. spin
 * signs a user in through MakeMoney.open, taps the first menu entry, and checks the started
 * intent's fragment and ruse name. It then opens the page, waits for the three prizes, taps start,
 * and returns the wheel with the reward dialog it shows. spin also stores the page, which the
 * tests need later for playVideo and AppStart.quiet. One test doubles a prize through the video.
 * The other claims once and then finds that the wheel grants no second spin.
 */
package com.normevo.box.module.home.playing

import android.app.Activity
import app.dialog.promo.LuckyRewardDialog
import com.normevo.box.AppStart
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.databinding.FragmentCircleLotteryBinding
import com.normevo.box.module.ad.luttery.LutteryFragment
import com.normevo.box.module.home.playing.MakeMoney.dialog
import com.normevo.box.module.home.playing.MakeMoney.playVideo
import com.normevo.box.module.home.playing.MakeMoney.tapMenu
import com.normevo.box.module.home.playing.MakeMoney.wallet
import com.normevo.box.standin.StandInServer
import com.peldevia.base.arch.fragment.FragmentContainActivity
import androidx.databinding.DataBindingUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The lucky wheel of the Make-money tab (ruse "newUserLuckyWheel": free, once a user). */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    /**
     * Set only by spin; reading it before spin has run throws.
     */
    private lateinit var page: FragmentContainActivity

    /** The wheel page the menu opens, its prizes laid out; one spin to a prize. */
    private fun spin(user: String, password: String): Pair<LutteryFragment, LuckyRewardDialog> {
        val tab = MakeMoney.open(user, password)
        tab.tapMenu(0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LutteryFragment::class.java.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals("newUserLuckyWheel", intent.getStringExtra("ruse_name"))
        page = AppStart.open(intent).get() as FragmentContainActivity
        val wheel = page.supportFragmentManager.fragments.filterIsInstance<LutteryFragment>().single()
        val binding = DataBindingUtil.getBinding<FragmentCircleLotteryBinding>(wheel.requireView())!!
        // mPrizeList stays null until the wheel's prizes arrive, so the wait ends once it is set.
        awaitMain("the prizes") { binding.lucky.mPrizeList != null }
        // Each prize is a pair whose second part is its label.
        assertEquals(listOf("100Cash", "200Cash", "2Lottery ticket"), binding.lucky.mPrizeList!!.map { it.second })
        assertEquals(listOf("10000", "每次消耗0Coin"), texts(binding.root)) // free: 10000 spins
        binding.lucky.getChildAt(4).performClick() // the start button
        // The reward dialog is found by its simple-name tag among the wheel's child fragments;
        // isResumed holds once it is shown.
        awaitMain("the wheel to stop") { wheel.dialog<LuckyRewardDialog>()?.isResumed == true }
        val reward = wheel.dialog<LuckyRewardDialog>()!!
        val prize = reward.reward!!
        val shown = texts(reward.requireView())
        // The last expected text joins the amount and the wallet title, so a prize of 100 in a
        // wallet titled "Cash" reads "100Cash", as in the prize list.
        assertTrue(shown.toString(), shown.containsAll(listOf("幸运大转盘奖励", "恭喜你获得了", "${prize.amount}${prize.wallet!!.title}")))
        return wheel to reward
    }

    @Test
    fun aPrizeDoubledAfterTheVideo() {
        val (_, reward) = spin("alice", "alice123")
        val prize = reward.reward!!
        // The balance is read from the server before claiming, so the expected total is this
        // balance plus the claim.
        val before = wallet(prize.wallet!!.id)
        reward.binding.doubleReward.performClick()
        assertEquals(Activity.RESULT_OK, playVideo(page))
        // Doubling credits twice the amount, so a balance of 0 with a prize of 100 waits for 200.
        awaitMain("the doubled claim") { wallet(prize.wallet.id) == before + 2 * prize.amount!! }
    }

    @Test
    fun continueClaimsOnceAndTheNewUserWheelSpinsNoMore() {
        val (wheel, reward) = spin("bob", "bob123")
        val prize = reward.reward!!
        val before = wallet(prize.wallet!!.id)
        // The toast count is taken before the claim, so only the toasts of this test are counted
        // below.
        val toasts = ShadowToast.shownToastCount()
        reward.binding.continuePlay.performClick()
        // Continue credits the amount once, not doubled.
        awaitMain("the claim") { wallet(prize.wallet.id) == before + prize.amount!! }
        // continue spins again: the stand-in allows this wheel once; after the claim's toast, the
        // refusal's (its text is the exception's message, which RetrofitException leaves empty), no prize
        AppStart.quiet { page.window.decorView }
        // Exactly two new toasts: the claim's and the refusal's.
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        // No child fragment means no second reward dialog was opened.
        assertEquals(emptyList<Any>(), wheel.childFragmentManager.fragments)
        // The balance is still the single claim, so the refused spin credited nothing.
        assertEquals(before + prize.amount!!, wallet(prize.wallet.id))
    }
}
