/*
 * Checks RegisterActivity as it behaves. fill sets a fixed phone number and code plus a chosen
 * password pair. The register button then refuses a mismatched pair at once, or finishes after a
 * delay with a success toast. The send-code button is checked only for its countdown text and its
 * disabled state, and the screen is destroyed afterwards so the countdown stops.
 */
package com.normevo.box.module.account.register

import android.view.View
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The register screen as the code has it (no endpoint: it waits 2 s and reports success). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }
        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    /**
     * Builds and resumes the screen, then fills it through the binding rather than by typing;
     * etPasswordComfirm is the confirmation field's generated name.
     */
    private fun fill(password: String, confirmation: String): RegisterActivity {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.getBinding().apply {
            etPhoneNumber.setText("13812345678")
            etCode.setText("1111")
            etPassword.setText(password)
            etPasswordComfirm.setText(confirmation)
        }
        return register
    }

    @Test
    fun aFilledFormReportsSuccessAfterTwoSecondsAndTheLinkOpensTheLogin() {
        val register = fill("secret1", "secret1")
        register.findViewById<View>(R.id.tv_to_register_right)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)

        register.findViewById<View>(R.id.qrb_register)!!.performClick()
        // Right after the tap the screen is still open; it finishes only once the wait is over.
        assertFalse(register.isFinishing)
        awaitMain("the register answer") { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConfirmationThatDiffersIsRefused() {
        val register = fill("secret1", "secret2")
        register.findViewById<View>(R.id.qrb_register)!!.performClick()
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        // A refused form must never reach the view model: its action value stays unset.
        assertNull(register.getViewModel().action.value)
    }

    @Test
    fun theSendCodeButtonOnlyCountsDown() {
        // Keeps the controller, not just the activity, so the test can take the screen down at the
        // end.
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val send = screen.get().getBinding().qrbSendCode
        assertEquals("发送验证码", send.text.toString())
        send.performClick()
        // a second after the tap it counts down from 59 (by the real clock: any second of it will do)
        awaitMain("the countdown") { Regex("([1-5]?[0-9])s后获取").matches(send.text) }
        // The button stays disabled while it counts down.
        assertFalse(send.isEnabled)
        screen.pause().stop().destroy() // the view model's countdown ends with it
    }
}
