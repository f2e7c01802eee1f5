package com.normevo.box

import androidx.core.content.FileProvider
import app.databinding.ErrorCodeTracker
import app.databinding.KeepTaskUnique
import app.log.StorageDirs
import com.normevo.sdk.Sdk
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app's own MyApplication as Robolectric creates it for each test (robolectric.properties): the
 * SDK's statics start clean, as in a new process (Sdk.reset); after the test its requests and downloads under
 * way end (settleBox) and Koin, which onCreate starts, is stopped.
 */
class TestBoxApp : MyApplication(), TestLifecycleApplication {

    override fun onCreate() {
        Sdk.reset()
        // a new process has an empty default EventBus: the subscribers of an earlier test's app (its
        // GlobalActivityLifecycle, pages, services) would hear this test's events and call that
        // test's stopped server
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // and looks its storage folders (its own, the file providers') and hosts' urls up afresh: each
        // test has its own folders, each test class its own server
        StorageDirs::class.java.declaredFields.filter { it.type == String::class.java }.forEach { it.set(null, null) }
        (Class.forName("com.normevo.box.data.adapter.MainBindingAdapterKt").declaredFields.asList() +
            FileProvider::class.java.getDeclaredField("sCache"))
            .filter { MutableMap::class.java.isAssignableFrom(it.type) }
            .forEach { it.isAccessible = true; (it.get(null) as MutableMap<*, *>).clear() }
        // nor an update or login under way
        ErrorCodeTracker.instance.handling.clear()
        KeepTaskUnique.get().updateResult = null
        super.onCreate()
    }

    override fun beforeTest(method: Method?) {}

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {
        settleBox()
        stopKoin()
    }
}
