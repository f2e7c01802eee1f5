package com.normevo.box

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Properties

/**
 * The start command (README "Start"), not a test: starts the stand-in server, opens the app from its
 * launcher icon in Robolectric (the app's own MyApplication, manifest and activities), prints what
 * the first-run consent shows, agrees, lets the main looper settle and prints the home screen's
 * visible texts; it writes target/screens/<activity>.png where Robolectric's native graphics load.
 *
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false` (surefire's default
 * includes skip it otherwise).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BoxStandIn.start()
            println("stand-in server: ${server.baseUrl("box")}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = BoxStandIn.stop(server)
    }

    @Test
    fun start() {
        val controller = AppStart.launch()
        val activity = controller.get()
        println("launcher → ${activity.javaClass.simpleName}")
        awaitMain("the first screen") { AppStart.consent() != null || AppStart.texts(activity.window.decorView).isNotEmpty() }
        AppStart.consent()?.let { dialog ->
            println("== first run: consent dialog")
            AppStart.texts(dialog.window!!.decorView).forEach { println("  $it") }
            println("-- agreed")
            AppStart.click(dialog, "tvAgree")
        }
        AppStart.quiet { activity.window.decorView }
        println("== ${activity.javaClass.simpleName}")
        AppStart.texts(activity.window.decorView).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== dialog on top")
            AppStart.texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        screenshot(activity)
        shadowOf(activity.application).nextStartedActivity?.let { next ->
            println("== then opens ${next.component!!.shortClassName} ${next.getStringExtra("INTENT_FRAGMENT_NAME") ?: ""}")
        }
    }

    /** target/screens/<activity>.png, when native graphics draw (otherwise nothing). */
    private fun screenshot(activity: Activity) {
        if (!Runner.nativeGraphics) return
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    /** Robolectric, with native graphics where its native runtime exists for this machine. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector()) {
        companion object {
            val nativeGraphics: Boolean by lazy {
                val os = System.getProperty("os.name").lowercase()
                val arch = if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) "x86_64" else "aarch64"
                val lib = when {
                    "linux" in os -> "native/linux/$arch/librobolectric-nativeruntime.so"
                    "mac" in os -> "native/mac/$arch/librobolectric-nativeruntime.dylib"
                    "win" in os -> "native/windows/$arch/robolectric-nativeruntime.dll"
                    else -> null
                }
                lib != null && Runner::class.java.classLoader.getResource(lib) != null
            }

            private fun injector() = defaultInjector().bind(Properties::class.java, Properties().apply {
                putAll(System.getProperties())
                if (nativeGraphics) setProperty("robolectric.graphicsMode", GraphicsMode.Mode.NATIVE.name)
            }).build()
        }
    }
}
