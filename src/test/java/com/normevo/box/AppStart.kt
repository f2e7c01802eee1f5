package com.normevo.box

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app's start as a user makes it: the launcher icon (the manifest's MAIN/LAUNCHER activity), the
 * activities it opens in turn, the first-run consent, the settled screen and its texts.
 */
object AppStart {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Taps the app's icon and follows the activities that forward (open the next and finish); the
     * controller of the first that stays.
     */
    fun launch(): ActivityController<out Activity> {
        shadowOf(app).clearNextStartedActivities()
        var controller = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (controller.get().isFinishing) {
            controller = open(shadowOf(app).nextStartedActivity ?: return controller)
        }
        return controller
    }

    /** Creates, starts and resumes the activity the intent names. */
    fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Launches the app, agrees to the consent if it shows, and waits for the home tabs. */
    fun toHomeTabs(): ActivityController<out Activity> {
        val controller = launch()
        val home = controller.get() as HomeActivity
        awaitMain("the consent dialog or the tabs") { consent() != null || home.tabHelper != null }
        consent()?.let { click(it, "tvAgree") }
        awaitMain("the home tabs") { home.tabHelper != null }
        return controller
    }

    /**
     * A later start of a user who agreed to the consent and saw the recommended apps on an earlier
     * one: the splash goes straight to the SDK start and the tabs, and the SDK's reward popups are
     * on.
     */
    fun notFirstRun() {
        app.getSharedPreferences("SYS", Context.MODE_PRIVATE).edit().putInt("sf_version_code", 901).apply()
        UserManager.setOpenRecommendAppState(app, true)
    }

    /** The first-run consent dialog while it shows. */
    fun consent(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<View>(id("tvAgree")) != null
    }

    fun click(dialog: Dialog, idName: String) {
        dialog.findViewById<View>(id(idName))!!.performClick()
        idle()
    }

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** Runs the main looper and its clock until the texts on screen stay the same for 1.5 s. */
    fun quiet(root: () -> View) {
        var last = texts(root())
        var same = 0
        val end = System.currentTimeMillis() + 15_000
        while (same < 30 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(root())
            if (now == last) same++ else same = 0
            last = now
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The non-empty texts of the visible views under root, in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
