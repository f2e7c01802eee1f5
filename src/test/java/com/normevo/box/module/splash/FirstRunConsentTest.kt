/*
 * Robolectric tests of the first-run consent dialog shown over HomeActivity, with a server started
 * once for the class. The first test opens both links in the dialog's text and checks the pages
 * they load. It then agrees, checks that version 901 is stored, the SDK start info is set and the
 * home tabs appear, and checks that a second launch shows no dialog. The second test declines and
 * checks that the home finishes and nothing is stored or started. AppStart does the launching,
 * waiting and clicking.
 */
package com.normevo.box.module.splash

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.awaitMain
import com.normevo.box.BoxStandIn
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.standin.StandInServer
import com.normevo.sdk.data.AwUserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The privacy policy and user agreement consent of the first run. */
@RunWith(RobolectricTestRunner::class)
class FirstRunConsentTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BoxStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Returns -1 when no agreement has been stored.
     */
    private fun agreedVersion() = app.getSharedPreferences("SYS", Context.MODE_PRIVATE).getInt("sf_version_code", -1)

    @Test
    fun consentComesFirstItsLinksOpenTheStandInsPagesAndAgreeingIsRememberedForTheNextStart() {
        val first = AppStart.launch()
        val home = first.get() as HomeActivity
        // The dialog appears later than the launch, so the test polls for it.
        awaitMain("the consent dialog") { AppStart.consent() != null }
        val dialog = AppStart.consent()!!
        assertNull("the SDK starts only after the consent", AwUserManager.AW_START_INFO)

        val text = dialog.findViewById<TextView>(AppStart.id("tvProtocol"))!!
        // Exactly two clickable spans are expected in the text. They are taken in text order and
        // paired with the privacy path, then the agreement path.
        val links = (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)
        assertEquals(2, links.size)
        for ((link, page) in links.zip(listOf("start/privacy", "start/agreement"))) {
            link.onClick(text)
            // Each link click starts a ProtocolActivity. It is built from the queued intent so its
            // WebView can be read.
            val protocol = AppStart.open(shadowOf(app).nextStartedActivity).get() as ProtocolActivity
            val url = shadowOf(protocol.getBinding().webview).lastLoadedUrl
            assertEquals(server.baseUrl("box") + page, url)
            // Also fetches the URL for real: the server has to answer 200.
            assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
            // Finished before the next link so each intent and page is checked alone.
            protocol.finish()
        }

        AppStart.click(dialog, "tvAgree")
        assertEquals(901, agreedVersion())
        // tabHelper is set only once the home has built its tabs, which happens after agreeing.
        awaitMain("the home tabs") { home.tabHelper != null }
        assertNotNull(AwUserManager.AW_START_INFO)
        // Only the activity is destroyed. The stored version stays, so the next launch reads 901
        // and skips the dialog.
        first.pause().stop().destroy()

        val next = AppStart.launch().get() as HomeActivity
        awaitMain("the home tabs of the next start") { next.tabHelper != null }
        assertNull(AppStart.consent())
    }

    @Test
    fun decliningClosesTheAppWithoutStartingIt() {
        val home = AppStart.launch().get() as HomeActivity
        awaitMain("the consent dialog") { AppStart.consent() != null }

        AppStart.click(AppStart.consent()!!, "tvNotAgree")

        assertNull(AppStart.consent())
        assertTrue(home.isFinishing)
        assertEquals(-1, agreedVersion())
        assertNull(AwUserManager.AW_START_INFO)
        // No tabs were built, and the SDK start info stays null.
        assertNull(home.tabHelper)
    }
}
