/*
 * Logs in by phone number along the developer path: MainActivity's enterLogin button starts
 * LoginActivity, and the test builds it from the recorded intent. The session is cleared before
 * each test, so every login starts signed out. One test subscribes itself on EventBus to collect
 * LoginCompletedEvent, then checks that the stored session, the SDK's user, the posted event and a
 * box API call all name the same user. The other switches the server to SMS codes, checks that the
 * code field appears, and checks that a wrong code leaves no session.
 */
package com.normevo.box.module.account.login

import android.view.View
import android.widget.EditText
import app.databinding.bus.event.LoginCompletedEvent
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.module.test.activity.MainActivity
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.extend.AwSDKExtend
import com.peldevia.net.NetConfig
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Phone login from the developer screen's "enterLogin" against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }
        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    /**
     * onLogin fills this list on the posting thread, which is EventBus's default mode. Only the
     * first test registers, so the list stays empty in the other.
     */
    private val events = mutableListOf<LoginCompletedEvent>()

    @Subscribe
    fun onLogin(e: LoginCompletedEvent) {
        events += e
    }

    @Before
    fun signedOut() {
        // Clears any stored session, so each test starts signed out; the second test's assertNull
        // depends on this.
        NetConfig.clearSession()
    }

    private fun openLogin(): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.enterLogin)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    @Test
    fun aPhoneLoginStoresTheSessionTheStandInIssued() {
        // Registered before the screen opens and unregistered in finally, so a failing assertion
        // cannot leave this instance subscribed.
        EventBus.getDefault().register(this)
        try {
            val login = openLogin()
            login.findViewById<EditText>(R.id.et_phone_number)!!.setText("13800000001")
            login.findViewById<View>(R.id.qrb_login)!!.performClick()
            awaitMain("login") { login.isFinishing }

            assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
            // 1001 is the id the server gives the number 13800000001. The same id must then show
            // in the SDK, in the one event posted, and in the API's answer as alice.
            assertEquals(1001L, NetConfig.sessionStore["user"])
            assertEquals(1001L, AwSDKExtend.getUserInfo().id)
            assertEquals(listOf(1001L), events.map { it.userInfo!!.id })
            // the stored session is the stand-in's: the box's own API now answers as that user
            val me = runBlocking { boxApi().getCurrentUser() }
            assertEquals("alice", me.username)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun whenTheCodeGoesBySmsTheCodeFieldOpensAndAWrongCodeIsRefused() {
        // The setting lives on the server that both tests share, so finally turns it off again
        // whatever the outcome.
        server.sendCodesBySmsOnly(true)
        try {
            val login = openLogin()
            val code = login.findViewById<EditText>(R.id.et_code)!!
            // The code field stays hidden until the first tap asks the server for a code.
            assertEquals(View.GONE, code.visibility)
            login.findViewById<EditText>(R.id.et_phone_number)!!.setText("13800000002")
            login.findViewById<View>(R.id.qrb_login)!!.performClick()
            awaitMain("the code field") { code.visibility == View.VISIBLE }

            // A code the server did not send must be refused: the screen stays open and no session
            // is stored.
            code.setText("123456")
            login.findViewById<View>(R.id.qrb_login)!!.performClick()
            awaitMain("the refusal") { ShadowToast.getTextOfLatestToast() == "登录失败" }
            assertFalse(login.isFinishing)
            assertNull(NetConfig.sessionStore["session"])
        } finally {
            server.sendCodesBySmsOnly(false)
        }
    }
}
