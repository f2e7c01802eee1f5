package com.normevo.box

import com.normevo.sdk.Sdk
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app's own MyApplication as Robolectric creates it for each test (robolectric.properties): the
 * SDK's statics and the default EventBus start clean, as in a new process (the subscribers of an
 * earlier test's app, such as its GlobalActivityLifecycle, would still hear this test's events and
 * call an earlier test's server), and Koin, which onCreate starts, is stopped after the test.
 */
class TestBoxApp : MyApplication(), TestLifecycleApplication {

    override fun onCreate() {
        Sdk.reset()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
