package com.normevo.box.module.home.playing

import android.app.Activity
import android.content.Intent
import com.normevo.box.AppStart
import com.normevo.box.AppStart.texts
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.IntentFilterActivity
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.playing.MakeMoney.playVideo
import com.normevo.box.module.home.playing.MakeMoney.tap
import com.normevo.box.module.home.playing.MakeMoney.tapMenu
import com.normevo.box.module.home.playing.MakeMoney.videoEvents
import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Make-money tab, and the rewarded video it and the games' SDK open. */
@RunWith(RobolectricTestRunner::class)
class MakeMoneyTabTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The fragment the page the last tap started shows. */
    private fun opened(): String {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("INTENT_FRAGMENT_NAME")!!
    }

    private fun myGames() = runBlocking { boxApi().getMyGames(MainApi.Page(1)) }.map { it.app!!.title }

    @Test
    fun theTabShowsTheWalletMyGamesAndTheBlocksAndDeletesAGame() {
        signInBox("alice", "alice123")
        runBlocking { boxApi().openMineApp(3) }
        val tab = MakeMoney.open("alice", "alice123")
        val root = tab.requireView()
        // alice's coins and cash, her game above the mineApp:index block's
        val shown = texts(root)
        assertEquals(listOf("金币", "120", "兑换", "现金", "300.0", "提现", "今日收益"), shown.take(7))
        assertTrue(shown.toString(), shown.indexOf("Block Tower") in 0 until shown.indexOf("Tap Quiz"))
        shadowOf(app).clearNextStartedActivities()
        tap(root, "提现")
        assertEquals(ExchangeFragment::class.java.name, opened())
        tap(root, "Block Tower")
        assertEquals(AppDetailFragment::class.java.name, opened())
        // delete: gone from the list and from the stand-in's "my games"
        tap(root, "删除")
        awaitMain("the game deleted") { myGames().isEmpty() }
        assertFalse(texts(root).contains("Block Tower"))
        assertTrue(texts(root).contains("Tap Quiz"))
    }

    @Test
    fun theShortVideoEndsWithoutAnAdAndCountsTheVideoTask() {
        val tab = MakeMoney.open("alice", "alice123")
        val events = videoEvents()
        tab.tapMenu(3)
        // with ads off the page ends after its second with RESULT_OK
        assertEquals(Activity.RESULT_OK, playVideo(tab.requireActivity()))
        awaitMain("mission/submit ad:show:video") { videoEvents() == events + 1 }
    }

    @Test
    fun aGamesVideoAskedThroughTheSdkAnswersWithTheTaskBroadcast() {
        val alice = signInBox("alice", "alice123")
        AppStart.notFirstRun()
        AppStart.toHomeTabs()
        // a game asks the box for a video (action 9), as its SDK starts the box
        val params = hashMapOf("sdk_key_game_id" to "7", "sdk_key_uid" to alice.id.toString(),
            "sdk_key_in_box" to "1", "sdk_key_task_name" to "video")
        val ask = Intent(app, IntentFilterActivity::class.java).putExtra("sdk_key_action", 9).putExtra("sdk_key_params", params)
        val filter = AppStart.open(ask).get()
        awaitMain("the box to finish") { filter.isFinishing }
        val request = shadowOf(filter).nextStartedActivityForResult!!
        // back is ignored: tried as soon as the page exists, before its one-second no-ad timer can end it
        val controller = Robolectric.buildActivity(VideoAdActivity::class.java, request.intent).create()
        val video = controller.get()
        video.onBackPressed()
        assertFalse(video.isFinishing)
        controller.start().postCreate(null).resume().visible().topActivityResumed(true)
        awaitMain("the video to end") { video.isFinishing }
        // no result for the box: the game hears it through the task broadcast
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).resultCode)
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.awsdk.broadcast.box.callback7" }
        assertEquals("ad:video", sent.getStringExtra("broadcast_task_event"))
        assertEquals(9, sent.getIntExtra("sdk_key_action", 0))
        assertEquals("video", sent.getStringExtra("sdk_key_task_name"))
    }
}
