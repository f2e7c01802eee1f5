package com.normevo.box.module.home

import android.app.Activity
import android.content.Intent
import com.normevo.box.BoxStandIn
import com.normevo.box.awaitMain
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.data.AccountStore
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.tools.BoxUtils
import com.normevo.sdk.view.ProfileActivity
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.peldevia.net.NetConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A game's request (BoxUtils.goGameBox with the params BoxUtils.wrapParams builds) opens the
 * box's IntentFilterActivity, which serves it and answers by broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class IntentFilterTest {

    companion object {
        /**
         * Shared by all tests; set before the first test and read only by down.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    /**
     * A getter, so each use reads the application of the running test rather than a value kept
     * from an earlier one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The game's player, signed in by name (the SDK keeps the account for the box). */
    private fun gamePlayer(username: String, password: String, byPhone: String? = null): Long {
        // Signs in to the box and gets the id and session that the SDK account is built from.
        val user = signInBox(username, password)
        // Without a phone a name login with the password is stored; with one, a phone login, where
        // the username and password are not passed at all.
        AccountStore.getInstance().storeKwAccount(
            if (byPhone == null) AccountStore.KwAccount.createNameLogin(username, password, "game", user.id, user.session)
            else AccountStore.KwAccount.createPhoneLogin(byPhone, "game", user.id, user.session))
        // Returned so the switch tests can compare it with the box's current user.
        return user.id
    }

    /** The params the game's SDK sends for its signed-in player. */
    private fun gameParams(vararg extra: Pair<String, String>): HashMap<String, String> =
        BoxUtils.wrapParams(Robolectric.buildActivity(Activity::class.java).setup().get(), hashMapOf(*extra))

    /** The game asks the box; the box's IntentFilterActivity opens with the intent the SDK built. */
    private fun request(action: Int, params: HashMap<String, String>): IntentFilterActivity {
        // A bare activity acts as the game; the box is started from it.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(BoxUtils.goGameBox(game, action, params, false))
        // Read from the game's own shadow, where its start was recorded.
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(BoxUtils.BOX_INTENT_FILTER_ACTIVITY, intent.component!!.className)
        // setup runs create, start and resume, so the box handles the request before this returns.
        return Robolectric.buildActivity(IntentFilterActivity::class.java, intent).setup().get()
    }

    /** The next start of that activity (other starts skipped). */
    private fun started(activity: Class<*>): Intent {
        // Kept outside the poll, so a match found in one pass ends the wait on the next check.
        var found: Intent? = null
        awaitMain("${activity.simpleName} started") {
            while (found == null) {
                // An empty queue ends this pass, and awaitMain polls again. Every other start read
                // on the way is consumed: for a queue of ProfileActivity then
                // FragmentContainActivity, asking for the second drops the first for good.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == activity.name) found = next
            }
            found != null
        }
        return found!!
    }

    /**
     * The extra where FragmentContainActivity's starts name the fragment to show.
     */
    private fun fragmentOf(intent: Intent) = intent.getStringExtra("INTENT_FRAGMENT_NAME")

    private fun callback(gameId: String): Intent {
        var sent: Intent? = null
        awaitMain("the callback broadcast") {
            // The action is the fixed prefix with the game id appended. If several answers were
            // sent, the latest one is taken.
            sent = shadowOf(app).broadcastIntents.lastOrNull { it.action == "com.awsdk.broadcast.box.callback$gameId" }
            sent != null
        }
        return sent!!
    }

    @Test
    fun action13OnlyWakesTheBox() {
        gamePlayer("alice", "alice123")
        val box = request(BoxUtils.ACTION_AWAKE_BOX, gameParams())
        // The awake action finishes the box at once, without adding the fragment that serves other
        // actions.
        assertTrue(box.isFinishing)
        assertNull(box.supportFragmentManager.findFragmentByTag("IntentFilterFragment"))
    }

    @Test
    fun action10OpensTheTaskCentre() {
        gamePlayer("alice", "alice123")
        val box = request(BoxUtils.ACTION_TASK_CENTER, gameParams())
        assertEquals(TaskCenterFragment::class.java.name, fragmentOf(started(FragmentContainActivity::class.java)))
        // The box finishes only after starting the page, so this is polled.
        awaitMain("the box to close") { box.isFinishing }
    }

    @Test
    fun anotherPlayerOfTheGameSwitchesTheBoxAccountByName() {
        // Bob is stored in the SDK and the params are built for him; Alice then signs in to the
        // box, so the request names a player other than the box's.
        val bob = gamePlayer("bob", "bob123")
        val params = gameParams()
        val alice = signInBox("alice", "alice123").id
        // Equal ids would let the switch checks below pass without any switch.
        assertTrue(alice != bob)

        request(BoxUtils.ACTION_TASK_CENTER, params)
        assertEquals(TaskCenterFragment::class.java.name, fragmentOf(started(FragmentContainActivity::class.java)))
        assertEquals("切换账户成功", ShadowToast.getTextOfLatestToast())
        assertEquals(bob, AwSDKExtend.getUserInfo().id)
        // The session store's "user" entry must follow the switch too.
        assertEquals(bob, NetConfig.sessionStore["user"])
    }

    @Test
    fun anotherPlayerOfTheGameSwitchesTheBoxAccountByPhone() {
        // The same switch, through the stored phone login.
        val bob = gamePlayer("bob", "bob123", byPhone = "13800000002")
        val params = gameParams()
        signInBox("alice", "alice123")

        request(BoxUtils.ACTION_TASK_CENTER, params)
        assertEquals(TaskCenterFragment::class.java.name, fragmentOf(started(FragmentContainActivity::class.java)))
        assertEquals(bob, AwSDKExtend.getUserInfo().id)
        assertEquals(bob, NetConfig.sessionStore["user"])
    }

    @Test
    fun action9PlaysTheRewardedVideoAndAnswersByBroadcast() {
        gamePlayer("alice", "alice123")
        val params = gameParams(BoxUtils.KEY_TASK_NAME to "daily")
        request(BoxUtils.ACTION_VIDEO_AD, params)
        // A start only queues an intent under Robolectric, so the video activity is built from it
        // here.
        val video = Robolectric.buildActivity(VideoAdActivity::class.java, started(VideoAdActivity::class.java)).setup().get()
        awaitMain("the video to end") { video.isFinishing }

        // The game id is one of the params wrapParams filled in; getValue fails if it is missing.
        val answer = callback(params.getValue(BoxUtils.KEY_GAME_ID))
        assertEquals("ad:video", answer.getStringExtra(BoxUtils.BROADCAST_TASK_EVENT))
        assertEquals(9, answer.getIntExtra(BoxUtils.KEY_ACTION, 0))
        assertEquals("daily", answer.getStringExtra(BoxUtils.KEY_TASK_NAME))
    }

    @Test
    fun action14AdShowVideoAnswersByBroadcast() {
        gamePlayer("alice", "alice123")
        val params = gameParams(BoxUtils.KEY_TASK_EVENT to "ad:show:video", BoxUtils.KEY_TASK_NAME to "watch")
        request(BoxUtils.ACTION_TASK_EVENT, params)
        val video = Robolectric.buildActivity(VideoAdActivity::class.java, started(VideoAdActivity::class.java)).setup().get()
        awaitMain("the video to end") { video.isFinishing }

        val answer = callback(params.getValue(BoxUtils.KEY_GAME_ID))
        assertEquals("ad:show:video", answer.getStringExtra(BoxUtils.BROADCAST_TASK_EVENT))
        assertEquals(14, answer.getIntExtra(BoxUtils.KEY_ACTION, 0))
        // One video played, so the answer counts one event.
        assertEquals(1, answer.getIntExtra(BoxUtils.BROADCAST_TASK_EVENT_COUNT, 0))
        assertEquals("watch", answer.getStringExtra(BoxUtils.KEY_TASK_NAME))
    }

    @Test
    fun action14AppEventOpensThatAppsDetail() {
        gamePlayer("alice", "alice123")
        // The number after "app:start:" becomes the detail page's "id" extra: 3 here.
        request(BoxUtils.ACTION_TASK_EVENT, gameParams(BoxUtils.KEY_TASK_EVENT to "app:start:3"))
        val detail = started(FragmentContainActivity::class.java)
        assertEquals(AppDetailFragment::class.java.name, fragmentOf(detail))
        assertEquals(3, detail.getIntExtra("id", 0))
        assertTrue(detail.getBooleanExtra("from_task_center", false))
    }

    @Test
    fun action14UserEventOpensTheSdkUserCentre() {
        gamePlayer("alice", "alice123")
        request(BoxUtils.ACTION_TASK_EVENT, gameParams(BoxUtils.KEY_TASK_EVENT to "user:edit:nickname"))
        // started fails through awaitMain if ProfileActivity never starts.
        started(ProfileActivity::class.java)
    }

    @Test
    fun action14OtherEventsAskForAnUpdate() {
        gamePlayer("alice", "alice123")
        val box = request(BoxUtils.ACTION_TASK_EVENT, gameParams(BoxUtils.KEY_TASK_EVENT to "thread:add"))
        // An event the box does not serve finishes it, and a toast is shown.
        awaitMain("the box to close") { box.isFinishing }
        assertEquals("发布帖子无法处理，请升级应用", ShadowToast.getTextOfLatestToast())
    }
}
