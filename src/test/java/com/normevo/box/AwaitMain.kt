package com.normevo.box

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the main looper (its clock advancing in 100 ms steps) until the condition holds: the app's
 * answers come back from worker threads.
 */
fun awaitMain(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) {
            fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (!condition()) Thread.sleep(10)
    }
}
