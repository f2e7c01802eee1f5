package com.normevo.box.module.home.playing

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.AppStart
import com.normevo.box.AppStart.texts
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.signInBox
import com.normevo.box.widget.ShaveView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Make-money tab of the started app, as the tests of its jobs reach it. */
object MakeMoney {

    /** Home after an earlier run, signed in, on the Make-money tab with its menu and list shown. */
    fun open(user: String, password: String): PlayingFragmentV2 {
        signInBox(user, password)
        AppStart.notFirstRun()
        val home = AppStart.toHomeTabs().get() as HomeActivity
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(2).performClick()
        awaitMain("the Make-money tab") { home.supportFragmentManager.fragments.any { it is PlayingFragmentV2 && it.isVisible } }
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PlayingFragmentV2>().single()
        awaitMain("the menu and the list") { tab.menu().childCount == 4 && texts(tab.requireView()).contains("Tap Quiz") }
        return tab
    }

    /** The four pictures: lucky wheel, scratch card, red pack, short video. */
    fun PlayingFragmentV2.menu() = requireView().findViewById<RecyclerView>(R.id.gridRecyclerView)!!

    fun PlayingFragmentV2.tapMenu(position: Int) = menu().getChildAt(position).performClick()

    inline fun <reified F : Fragment> Fragment.dialog(): F? =
        childFragmentManager.findFragmentByTag(F::class.java.simpleName) as F?

    /** The balance of the wallet as the stand-in keeps it. */
    fun wallet(id: Int) = runBlocking { boxApi().getCurrentUser() }.wallet.single { it.id == id }.walletUser.amount

    /** How many "watched a video" events the stand-in counted for the user. */
    fun videoEvents() = runBlocking { boxApi().getMissionGroups() }
        .flatMap { it.mission }.single { it.taskEvent == "ad:show:video" }.taskEventCount

    /**
     * The video the last tap started for a result, played to its end (the ad stand-in never fills,
     * so its no-ad path ends it), its result handed back to the page that asked.
     */
    fun playVideo(from: Activity): Int {
        val request = shadowOf(from).nextStartedActivityForResult ?: throw AssertionError("no video started")
        assertEquals(VideoAdActivity::class.java.name, request.intent.component!!.className)
        val video = Robolectric.buildActivity(VideoAdActivity::class.java, request.intent).setup().get()
        awaitMain("the video to end") { video.isFinishing }
        shadowOf(from).receiveResult(request.intent, shadowOf(video).resultCode, shadowOf(video).resultIntent)
        return shadowOf(video).resultCode
    }

    /** A finger drawn corner to corner over the card. */
    fun scratch(shave: ShaveView) {
        val t = SystemClock.uptimeMillis()
        val w = shave.width.toFloat()
        val h = shave.height.toFloat()
        shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        for (i in 1..10) shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w * i / 10 - 1, h * i / 10 - 1, 0))
        shave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w - 1, h - 1, 0))
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the text: the nearest view that takes clicks gets it. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
    }
}
