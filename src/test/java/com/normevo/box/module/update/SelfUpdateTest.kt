/*
 * Drives the app through a start-up against a test server that offers a newer build, then checks
 * both forms of the self-update path. For the optional update, the test runs the download service
 * itself. The update then shows in a dialog with a close button, and its button starts the
 * platform installer. For the forced update, the dialog hides close and moves to a page that
 * downloads the file, hands it to the installer and refuses back. Both paths end in
 * assertInstalls, which reads the APK from the engine's download path and checks its package and
 * version code.
 */
package com.normevo.box.module.update

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.standin.StandInServer
import com.peldevia.apk.ApkEngine
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import update.dialog.UpdateDialog
import java.io.File

/** The box updates itself when the stand-in offers a higher version. */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {

    companion object {
        /**
         * One server serves every test in the class; it is started before the first and stopped
         * after the last.
         */
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    /**
     * Both are getters, so each use fetches the current application and the engine from Koin again
     * rather than holding one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val engine get() = KoinJavaComponent.get(ApkEngine::class.java)

    /**
     * Null unless the latest dialog is an UpdateDialog that is still showing, so awaits can poll
     * it and a dismissed one does not count.
     */
    private fun updateDialog(): UpdateDialog? = (ShadowDialog.getLatestDialog() as? UpdateDialog)?.takeIf { it.isShowing }

    /** Waits for the next activity start that is the installer's (starts before it are passed over). */
    private fun installer(): Intent {
        var install: Intent? = null
        awaitMain("the installer") {
            // The sequence pulls started activities until the queue is empty; firstOrNull consumes
            // them up to the first VIEW intent, so earlier starts are dropped and later ones stay
            // queued for the next call.
            install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        // The !! relies on awaitMain returning only after the block has found an intent.
        return install!!
    }

    /** The installer is handed the APK downloaded from url, through the app's file provider, and it is the box at versionCode. */
    private fun assertInstalls(install: Intent, url: String, versionCode: Long) {
        // The installer must get a content URI from the app's file provider whose last segment is
        // the downloaded file's name, and that file must parse as an APK of this package at
        // versionCode, e.g. 902 for a URL ending in 1_902.apk.
        val file = File(engine.getApkPath(url))
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.normevo.box.dlapk", install.data!!.authority)
        assertEquals(file.name, install.data!!.lastPathSegment)
        val archive = app.packageManager.getPackageArchiveInfo(file.path, 0)!!
        assertEquals(app.packageName, archive.packageName)
        assertEquals(versionCode, archive.longVersionCode)
    }

    @Test
    fun anUpdateTheStartOffersDownloadsAfterTheSplashAndItsInstallTapAsksTheInstaller() {
        // The two tests differ in the last argument: false here, true in the forced test, where
        // the close button is gone.
        server.offerUpdate(1, 902, false)
        AppStart.notFirstRun()
        AppStart.toHomeTabs()

        awaitMain("the update download") { shadowOf(app).peekNextStartedService() != null }
        val download = shadowOf(app).nextStartedService
        assertEquals(ApkDownloadService::class.java.name, download.component!!.className)
        // Robolectric only records started services, so the test builds the download service from
        // the recorded intent and runs one start command (flags 0, start id 1) to do the download.
        Robolectric.buildService(ApkDownloadService::class.java, download).create().startCommand(0, 1)

        awaitMain("the update dialog") { updateDialog() != null }
        // The file name carries offerUpdate's first two arguments, 1 and 902, which is how the
        // engine path for this download is found.
        val url = server.baseUrl("union") + "download/app/1_902.apk"
        // More than 1024 bytes on disk shows the download wrote real content before the dialog
        // appeared.
        assertTrue(File(engine.getApkPath(url)).length() > 1024)
        assertTrue(AppStart.texts(updateDialog()!!.window!!.decorView).contains("Version 902"))
        assertEquals(View.VISIBLE, updateDialog()!!.findViewById<View>(R.id.iv_close)!!.visibility)

        updateDialog()!!.findViewById<View>(R.id.bt_submit)!!.performClick()
        assertInstalls(installer(), url, 902)
    }

    @Test
    fun aForcedUpdateHasNoCloseAndItsPageDownloadsAsksTheInstallerAndBlocksBack() {
        server.offerUpdate(1, 903, true)
        AppStart.notFirstRun()
        AppStart.toHomeTabs()
        // The forced dialog is awaited only after a my-games request has been answered with 410;
        // runCatching keeps that failed call from ending the test.
        server.failNext("app/mine", 410)
        runCatching { runBlocking { boxApi().getMyGames(MainApi.Page(1)) } }

        awaitMain("the forced update dialog") { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_close)!!.visibility)
        dialog.findViewById<View>(R.id.bt_submit)!!.performClick()

        // The dialog's button is expected to start the forced-update page, which the test then
        // creates and resumes itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(XForceUpdateActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(XForceUpdateActivity::class.java, intent).setup()
        val page = controller.get()
        awaitMain("the downloaded update") { AppStart.texts(page.window.decorView).contains("下载已完成，点击安装") }
        assertEquals("安装", page.getViewModel().statusText.value)
        // the finished download goes to the installer by itself (auto install), and again on the page's 安装
        val url = server.baseUrl("union") + "download/app/1_903.apk"
        assertInstalls(installer(), url, 903)
        // findViewsWithText matches any text containing the word, and the finished-download
        // message on the page contains it too, so the exact-text filter picks the button.
        val button = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "安装", View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == "安装" }
        button.performClick()
        assertInstalls(installer(), url, 903)
        // Back on the forced page must leave it running, so the update cannot be skipped.
        page.onBackPressed()
        assertFalse(page.isFinishing)
    }
}
