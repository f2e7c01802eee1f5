package com.normevo.box.module.splash

import android.view.View
import androidx.databinding.DataBindingUtil
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.BuildConfigClone
import com.normevo.box.databinding.FragmentApplicationBindingImpl
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 4: the second-app page of the splash. This build's switch (BuildConfigClone.SECOND_APP_ENABLE)
 * is off, so the splash takes its normal way (action 1) and nothing of the second app shows.
 */
@RunWith(RobolectricTestRunner::class)
class SecondAppTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun stop() = BoxStandIn.stop(server)
    }

    @Test
    fun withTheSwitchOffTheSplashGivesWayToTheTabsAndTheAppsTabOffersNoSecondApp() {
        assertFalse(BuildConfigClone.SECOND_APP_ENABLE)
        signInBox("alice", "alice123")
        AppStart.notFirstRun()
        val home = AppStart.toHomeTabs().get() as HomeActivity
        // removed, not hidden for a later return as the second-app mode keeps it
        assertNull(home.supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName))
        val apps = home.supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single()
        assertNull(apps.getViewModel().secondAppMarket)
        assertEquals(false, apps.getViewModel().secondAppEnabled.value)
        // the bar that downloads the second app and opens its page again stays hidden
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentApplicationBindingImpl>(apps.requireView())!!.mboundView1.visibility)
    }
}
