package com.normevo.box

import com.normevo.sdk.Sdk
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
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        stopKoin()
    }
}
