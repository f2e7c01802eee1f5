/*
 * Robolectric tests of the splash's second-app page, driven by the mutable switches in
 * BuildConfigClone. variant turns the page on for the app the server offers at path, and must run
 * before start launches the app. reset turns it off again after each test, so a test that skips
 * variant sees the switch off. The tests cover the download speed cap and the ad that lifts it,
 * install of the finished download, entering the home and coming back, and the lucky wheel.
 * Downloads that must not finish too early are held on the server until the test counts the latch
 * down.
 */
package com.normevo.box.module.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.dialog.promo.LuckyRewardDialog
import app.dialog.promo.SpeedDialog
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.BuildConfigClone
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.databinding.FragmentApplicationBindingImpl
import com.normevo.box.databinding.FragmentSplashBinding
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.playing.MakeMoney.dialog
import com.normevo.box.module.home.playing.MakeMoney.wallet
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.peldevia.apk.ApkEngine
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The second-app page of the splash. This build's switches (BuildConfigClone) are off; the
 * variant's run sets them to an app the stand-in serves (Ultra Hero) before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
class SecondAppTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on each access, so it always reads the current ApkEngine.
     */
    private val engine get() = KoinJavaComponent.get(ApkEngine::class.java)
    private val path = "download/app/7.apk"
    /**
     * Recomputed on each use from the server's "union" base URL.
     */
    private val url get() = server.baseUrl("union") + path

    /** The variant's build: its second app is the stand-in's Ultra Hero (set before the app starts). */
    private fun variant() {
        BuildConfigClone.SECOND_APP_ENABLE = true
        BuildConfigClone.SECOND_APP_URL = url
        BuildConfigClone.SECOND_APP_PACKAGE_NAME = "com.example.ultrahero"
        BuildConfigClone.SECOND_APP_NAME = "Ultra Hero"
        BuildConfigClone.SECOND_APP_MEMO = "Guard the city."
    }

    @After
    fun reset() {
        // Runs after every test. These fields outlive a single test, so without this the next test
        // would start with the page switched on.
        BuildConfigClone.SECOND_APP_ENABLE = false
        BuildConfigClone.SECOND_APP_URL = ""
        BuildConfigClone.SECOND_APP_PACKAGE_NAME = ""
        BuildConfigClone.SECOND_APP_NAME = ""
        BuildConfigClone.SECOND_APP_MEMO = ""
    }

    /** The app started from its icon, the splash on top of home showing the second-app page. */
    private fun start(): Pair<HomeActivity, SplashFragment> {
        AppStart.notFirstRun()
        val home = AppStart.launch().get() as HomeActivity
        // The splash is found by its class's simple name as tag; the cast fails if no splash is
        // attached.
        val splash = home.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName) as SplashFragment
        // All three texts have to be present before the page counts as shown.
        await("the second-app page", { splash.view }) { it.containsAll(listOf("Ultra Hero", "Guard the city.", "Hello everyone")) }
        return home to splash
    }

    private val SplashFragment.binding get() = DataBindingUtil.getBinding<FragmentSplashBinding>(requireView())!!

    /**
     * The cap registered for this URL's download. The !! fails if no download of it is known.
     */
    private fun limit() = engine.downloadConfigs[url]!!.speedLimit

    @Test
    fun withTheSwitchOffTheSplashGivesWayToTheTabsAndTheAppsTabOffersNoSecondApp() {
        // Depends on reset having run after any earlier test that set up the variant.
        assertFalse(BuildConfigClone.SECOND_APP_ENABLE)
        signInBox("alice", "alice123")
        AppStart.notFirstRun()
        val home = AppStart.toHomeTabs().get() as HomeActivity
        // removed, not hidden for a later return as the second-app mode keeps it
        assertNull(home.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName))
        val apps = home.supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single()
        // With the switch off the view model has no second-app market, and the enabled flag is
        // false rather than unset.
        assertNull(apps.getViewModel().secondAppMarket)
        assertEquals(false, apps.getViewModel().secondAppEnabled.value)
        // the bar that downloads the second app and opens its page again stays hidden
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentApplicationBindingImpl>(apps.requireView())!!.mboundView1.visibility)
    }

    @Test
    fun theDownloadIsHeldAt128KiBWithSkipOffUntilTheSpeedUpVideoLiftsItForAMinute() {
        variant()
        // The download is held so it stays under way while the cap is checked. The finally block
        // releases it even when an assertion fails.
        val held = server.holdDownloads(path)
        try {
            val (home, splash) = start()
            val vm = splash.getViewModel()
            // 128 × 1024 = 131072.
            assertEquals(128L * 1024, limit())
            assertEquals(false, vm.skipEnabledLiveData.value)
            // no user yet: the way into the home stays shut
            splash.binding.enterHome.performClick()
            AppStart.idle()
            // The splash is still visible after the click and an idle, so the way into the home
            // stayed shut.
            assertTrue(splash.isVisible)
            // under way: the speed button offers the speed-up, whose video lifts the cap
            splash.binding.speed.performClick()
            AppStart.idle()
            splash.dialog<SpeedDialog>()!!.requireView().findViewById<View>(R.id.gotoAd)!!.performClick()
            val ad = shadowOf(app).nextStartedActivity
            assertEquals(VideoAdActivity::class.java.name, ad.component!!.className)
            // The ad's OK result is delivered to the home, which hosts the splash. That lifts the
            // cap to 10 × 1024 × 1024 = 10485760 and enables skip.
            shadowOf(home).receiveResult(ad, Activity.RESULT_OK, Intent())
            assertEquals(10L * 1024 * 1024, limit())
            assertEquals(true, vm.skipEnabledLiveData.value)
            // the 60 s countdown brings the cap and the disabled skip back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
            assertEquals(128L * 1024, limit())
            assertEquals(false, vm.skipEnabledLiveData.value)
        } finally {
            held.countDown()
        }
    }

    @Test
    fun theFinishedDownloadIsOfferedForInstallAndOnceInstalledTheSplashIsNoLongerShown() {
        variant()
        // it finishes once the page shows (the app offers an install only to a page on screen)
        val held = server.holdDownloads(path)
        val splash = start().second
        // Released only after start has seen the page, so the finished download finds the page on
        // screen.
        held.countDown()
        // Only peeks, so the same intent can then be taken off the queue to check its MIME type.
        awaitMain("the installer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        // The package is registered with the package manager first, so the PACKAGE_ADDED broadcast
        // refers to an installed app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.ultrahero" })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ultrahero")))
        awaitMain("the splash closed") { splash.isHidden }
        // the next start
        val next = AppStart.toHomeTabs().get() as HomeActivity
        // After the install the next start attaches no splash at all.
        assertNull(next.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName))
    }

    @Test
    fun aUsersEnterHomeClosesTheSplashAndTheAppsTabsSecondAppBarShowsItAgain() {
        variant()
        signInBox("alice", "alice123")
        val (home, splash) = start()
        splash.binding.enterHome.performClick()
        // With a signed-in user the click hides the splash rather than removing it, which lets the
        // bar bring it back.
        awaitMain("the splash closed") { splash.isHidden }
        val apps = home.supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single()
        val bar = DataBindingUtil.getBinding<FragmentApplicationBindingImpl>(apps.requireView())!!.mboundView1
        assertTrue(AppStart.texts(bar).toString(), bar.isShown && AppStart.texts(bar).contains("Ultra Hero"))
        bar.performClick()
        // A click on the bar shows the same splash fragment again.
        assertTrue(splash.isVisible)
    }

    @Test
    fun oneSpinOfTheSplashsLuckyWheelCreditsItsPrize() {
        variant()
        signInBox("alice", "alice123")
        val (_, splash) = start()
        val lucky = splash.binding.lucky
        // The prizes must be loaded and the wheel laid out, because the touch below uses its width
        // and height.
        awaitMain("the prizes") { lucky.mPrizeList != null && lucky.isLaidOut }
        assertEquals(listOf("100Cash", "200Cash", "2Lottery ticket"), lucky.mPrizeList!!.map { it.second })
        assertTrue(lucky.isShown)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the wheel's centre with the same event time make one tap.
        lucky.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, lucky.width / 2f, lucky.height / 2f, 0))
        lucky.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, lucky.width / 2f, lucky.height / 2f, 0))
        // The reward dialog is resumed only once the wheel has stopped.
        awaitMain("the wheel to stop") { splash.dialog<LuckyRewardDialog>()?.isResumed == true }
        val reward = splash.dialog<LuckyRewardDialog>()!!
        val prize = reward.reward!!
        // Reads the balance of the prize's wallet before claiming. The wait below then expects
        // exactly that balance plus the prize amount.
        val before = wallet(prize.wallet!!.id)
        reward.binding.continuePlay.performClick()
        awaitMain("the claim") { wallet(prize.wallet.id) == before + prize.amount!! }
    }
}
