/*
 * Binds a phone number for a user who has none. Before any test, the class registers carol on the
 * StandInServer over plain HTTP; each test then signs her in and works
 * PhoneNumberModifiedActivity. One test reaches that screen through the edit-profile row and
 * submits a number. It checks that the session is unchanged, that the SDK and the server hold the
 * number, and that the edit screen, still open, updates its row. The other test makes the code
 * request fail and checks that the screen stays open after its error toast.
 */
package com.normevo.box.module.account.editprofile.phonenumber

import android.view.View
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.databinding.ActivityEditProfileBindingImpl
import com.normevo.box.module.account.editprofile.EditProfileActivity
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.extend.AwSDKExtend
import com.peldevia.net.NetConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** A user without a phone number binds one from the edit-profile screen's phone row. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberModifiedTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() {
            server = BoxStandIn.start()
            // a user registered by name has no phone number
            val register = URL(server.baseUrl("box") + "user/login/register").openConnection() as HttpURLConnection
            register.requestMethod = "POST"
            // HttpURLConnection.getOutputStream throws ProtocolException unless doOutput is set,
            // so it must come before the body is written.
            register.doOutput = true
            register.outputStream.use { it.write("""{"username":"carol","password":"carol123"}""".toByteArray()) }
            // Reading responseCode sends the request. Any status but 200 fails the class setup, so
            // none of its tests run.
            assertEquals(200, register.responseCode)
        }

        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    @Test
    fun aNumberIsBoundWithTheCodeTheStandInReturnedAndTheSessionKept() {
        val user = signInBox("carol", "carol123")
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Data binding gives views without an id generated mboundView fields, reachable only on
        // the implementation class. The number in the field name follows the layout, so editing
        // the layout can rename it.
        val phoneRow = (edit.getBinding() as ActivityEditProfileBindingImpl).mboundView6
        assertEquals("未绑定", phoneRow.text.toString())
        edit.findViewById<View>(R.id.rl_phone_number)!!.performClick()
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(PhoneNumberModifiedActivity::class.java.name, next.component!!.className)

        // The screen is built from the recorded intent, so it gets whatever extras the edit screen
        // put in it.
        val bind = Robolectric.buildActivity(PhoneNumberModifiedActivity::class.java, next).setup().get()
        bind.getBinding().etPhoneNumber.setText("13900000009")
        bind.findViewById<View>(R.id.qrb_ok)!!.performClick()
        awaitMain("the binding") { bind.isFinishing }

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // Binding must not replace the session: the stored session and user id stay the ones
        // signInBox returned.
        assertEquals(user.session, NetConfig.sessionStore["session"])
        assertEquals(user.id, NetConfig.sessionStore["user"])
        assertEquals("13900000009", AwSDKExtend.getUserInfo().mobile)
        assertEquals("13900000009", runBlocking { boxApi().getCurrentUser() }.mobile)
        // the edit screen hears of it and shows the number
        awaitMain("the edit screen") { phoneRow.text.toString() == "13900000009" }
    }

    @Test
    fun aFailedCheckOfTheNumberSaysSo() {
        signInBox("carol", "carol123")
        // Opened without the edit screen's intent, since only the failure path is checked here.
        val bind = Robolectric.buildActivity(PhoneNumberModifiedActivity::class.java).setup().get()
        bind.getBinding().etPhoneNumber.setText("13900000008")
        // The failure is armed after the screen has opened and just before the tap that asks for
        // the code.
        server.failNext("user/mobile/bind/code", 500)
        bind.findViewById<View>(R.id.qrb_ok)!!.performClick()

        awaitMain("the message") { ShadowToast.getTextOfLatestToast() == "验证失败" }
        // A failed check must leave the screen open.
        assertFalse(bind.isFinishing)
    }
}
