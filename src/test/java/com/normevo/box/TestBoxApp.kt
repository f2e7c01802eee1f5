package com.normevo.box

import app.databinding.ErrorCodeTracker
import com.normevo.sdk.Sdk
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app's own MyApplication as Robolectric creates it for each test (robolectric.properties): the
 * SDK's statics start clean, as in a new process (Sdk.reset), and Koin, which onCreate starts, is stopped after
 * the test.
 */
class TestBoxApp : MyApplication(), TestLifecycleApplication {

    override fun onCreate() {
        Sdk.reset()
        // a new process has an empty default EventBus: the subscribers of an earlier test's app (its
        // GlobalActivityLifecycle, pages, services) would hear this test's events and call that
        // test's stopped server
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // nor has it a login prompt or update flow under way (an earlier test's would hold back this one's)
        ErrorCodeTracker.instance.handling.clear()
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
