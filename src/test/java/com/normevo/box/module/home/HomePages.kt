package com.normevo.box.module.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.normevo.box.AppStart
import com.normevo.box.awaitMain
import com.peldevia.base.arch.fragment.FragmentContainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home's tabs as a user taps them, and the pages they open. */
object HomePages {

    /** Home after the consent of an earlier run, switched to the bottom tab of that index. */
    fun openTab(index: Int): HomeActivity {
        AppStart.notFirstRun()
        val home = AppStart.toHomeTabs().get() as HomeActivity
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(index).performClick()
        return home
    }

    /** The texts under root once the condition holds on them. */
    fun await(what: String, root: () -> View?, condition: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        try {
            awaitMain(what) { texts = root()?.let { AppStart.texts(it) } ?: emptyList(); condition(texts) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; on screen: $texts")
        }
        return texts
    }

    fun find(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the text: the nearest view that takes clicks gets it. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${AppStart.texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
    }

    /** The full-screen page the last tap opened (FragmentContainActivity), shown; it must hold that fragment. */
    fun opened(fragment: Class<*>): FragmentContainActivity = openedPage(fragment).get()

    fun openedPage(fragment: Class<*>): ActivityController<FragmentContainActivity> {
        // the SDK's reward popup (TaskDialogActivity) may come between: skipped
        var intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (intent != null && intent.component!!.className != FragmentContainActivity::class.java.name) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        if (intent == null) throw AssertionError("no page started")
        assertEquals(fragment.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup()
    }
}
