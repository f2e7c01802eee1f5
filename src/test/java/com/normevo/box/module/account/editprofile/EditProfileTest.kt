/*
 * Drives EditProfileActivity against a StandInServer shared by the class. Each test signs a user
 * in, builds the screen and taps a row, then answers the dialog or the activity it starts. Results
 * are read back three ways: through the toast and the screen's binding, through the server's
 * current user from boxApi, and through the SDK's cached user in AwSDKExtend. A change the server
 * took but the app failed to store therefore still fails. What one test changes stays on the
 * server for the next test, so the tests use different users or fields.
 */
package com.normevo.box.module.account.editprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.extend.AwSDKExtend
import com.zhihu.matisse.MatisseActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The signed-in user edits avatar, nickname and real name; the phone row opens the phone binding or login. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }
        @AfterClass @JvmStatic fun down() { BoxStandIn.stop(server) }
    }

    /**
     * Signs in first, so that the activity, which setup() takes through create, start and resume,
     * finds a session when it loads the user.
     */
    private fun open(username: String, password: String): EditProfileActivity {
        signInBox(username, password)
        return Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
    }

    /**
     * Takes the latest dialog Robolectric recorded; the cast fails if the row opened some other
     * kind of dialog.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aPickedPictureIsUploadedAndBecomesTheAvatar() {
        val edit = open("alice", "alice123")
        edit.findViewById<View>(R.id.iv_avater)!!.performClick()
        // The avatar tap must start the Matisse picker for a result. Its recorded intent is
        // replayed below into a real MatisseActivity.
        val toPicker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, toPicker.intent.component!!.className)

        // the system picker answers with a picture the app's own file provider serves
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        // ImageIO writes a real 40×30 PNG, so the upload carries decodable image bytes.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
        // authority covers the file's folder, so this also checks that the cache folder is shared.
        val picked = FileProvider.getUriForFile(app, "com.normevo.box.dlapk", file)
        // The picker is built from the edit screen's own intent, so it reads the options that
        // screen gave it. The picker then asks the system for a picture, and the test answers that
        // request by hand with the content URI.
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, toPicker.intent).setup().get()
        val system = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Once it receives the system's answer, the picker finishes with its own result. The test
        // hands that result back to the edit screen as Android would deliver it.
        assertTrue(picker.isFinishing)
        shadowOf(edit).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The upload and the profile update finish asynchronously, so the test waits for the
        // success toast before reading anything back.
        awaitMain("the avatar change") { ShadowToast.getTextOfLatestToast() == "修改成功" }
        val avatar = runBlocking { boxApi().getCurrentUser() }.avatar
        // The server keeps the file name under a numeric folder. The message argument shows the
        // actual avatar if the pattern does not match.
        assertTrue(avatar, avatar.matches(Regex("upload/\\d+/face\\.png")))
        assertEquals(avatar, AwSDKExtend.getUserInfo().avatar)
        // Changing the avatar must leave alice's nickname as the server had it.
        assertEquals("Alice", runBlocking { boxApi().getCurrentUser() }.nickname)
    }

    @Test
    fun aNewNicknameIsSavedAndShown() {
        val edit = open("bob", "bob123")
        assertEquals("Bob", edit.getBinding().tvNickname.text.toString())
        edit.findViewById<View>(R.id.rl_nickname)!!.performClick()
        val dialog = dialog()
        // The dialog's field opens filled with the current nickname.
        val field = dialog.findViewById<EditText>(R.id.etNickname)!!
        assertEquals("Bob", field.text.toString())
        field.setText("Bobby")
        dialog.findViewById<View>(R.id.qrbConfirm)!!.performClick()

        awaitMain("the nickname change") { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // The dialog is closed by the time the success toast shows, and the row, the server and
        // the SDK all hold the new name.
        assertFalse(dialog.isShowing)
        assertEquals("Bobby", edit.getBinding().tvNickname.text.toString())
        assertEquals("Bobby", runBlocking { boxApi().getCurrentUser() }.nickname)
        assertEquals("Bobby", AwSDKExtend.getUserInfo().nickname)
    }

    @Test
    fun aRealNameIsSubmittedAndTheUserReadBack() {
        val edit = open("alice", "alice123")
        // A user with no real name shows the unverified label. After a successful submission the
        // row shows the name and is disabled, and the ID number is read back from the server
        // exactly as typed.
        assertEquals("未认证", edit.getBinding().tvRealName.text.toString())
        edit.findViewById<View>(R.id.rl_real_name)!!.performClick()
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.etRealName)!!.setText("王小明")
        dialog.findViewById<EditText>(R.id.etIdentityNo)!!.setText("11010519491231002X")
        dialog.findViewById<View>(R.id.qrbOk)!!.performClick()

        awaitMain("the verification") { ShadowToast.getTextOfLatestToast() == "认证成功" }
        assertEquals("王小明", edit.getBinding().tvRealName.text.toString())
        assertFalse(edit.getBinding().rlRealName.isEnabled)
        assertEquals("11010519491231002X", runBlocking { boxApi().getCurrentUser() }.identityNo)
    }

    @Test
    fun thePhoneRowOfAUserWithABoundNumberOpensThePhoneLogin() {
        // Alice already has a number bound, so the row leads to LoginActivity.
        // PhoneNumberModifiedTest uses a user with no number, whose row opens the binding screen
        // instead.
        val edit = open("alice", "alice123")
        edit.findViewById<View>(R.id.rl_phone_number)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }
}
