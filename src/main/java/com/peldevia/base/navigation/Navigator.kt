package com.peldevia.base.navigation

import android.app.Activity
import app.base.util.FragmentLauncher

/**
 * Opens a page with extras (see FragmentLauncher): put(key, value), then navigate(target).
 */
class Navigator(from: Any) {
    private val launcher = FragmentLauncher(from)

    fun put(key: String, value: Any?): Navigator {
        launcher.put(key, value)
        return this
    }

    fun navigate(target: Class<*>) = launcher.launch(target)
}

/** The page did its job: it closes with RESULT_OK. */
fun handleSuccess(activity: Activity) {
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

/** The page's job failed: the result stays RESULT_CANCELED and the page stays open. */
fun handleFailure(activity: Activity) {
    activity.setResult(Activity.RESULT_CANCELED)
}
