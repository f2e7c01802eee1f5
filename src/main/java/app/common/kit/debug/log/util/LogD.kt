package app.common.kit.debug.log.util

import timber.log.Timber

/**
 * Debug log line tagged with the caller's class name.
 */
fun Any.logD(message: String) {
    Timber.tag(this::class.java.simpleName).d(message)
}
