/*
 * Tracks when the app as a whole moves between foreground and background, using activity resume
 * and pause callbacks. A resume while resumed is false calls onForeground2 at once and cancels any
 * pending check. Each pause posts a check 500 ms later, so moving from one activity to the next
 * cancels that check before it runs. The resumed and paused flags are shared between the callbacks
 * and the delayed task.
 */
package app.databinding2

import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import app.databinding.GlobalActivityLifecycle
import timber.log.Timber

abstract class AppForegroundWatcher : LifecycleCallbacks() {
    private var backgroundTask: Runnable? = null
    private val delayMillis = 500L

    abstract fun onForeground2(activity: Activity)

    var resumed = false
    var paused = true

    var currentActivity: Activity? = null
    private val handler = Handler()

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (!resumed) {
            onForeground2(activity)
        }
        paused = false
        resumed = true
        backgroundTask?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true

        backgroundTask?.let {
            handler.removeCallbacks(it)
        }

        backgroundTask = Runnable {
            if (resumed && paused) {
                resumed = false
                // 进入后台：记录进入后台的时间，页面正在关闭时记为0
                val lifecycle = this@AppForegroundWatcher as GlobalActivityLifecycle
                Timber.d("onBackground() called with: activity = [$activity] ${activity.isFinishing}")
                // A finishing activity stores 0 instead of the elapsed-realtime clock, which keeps
                // counting through deep sleep.
                lifecycle.lastForegroundTime = if (activity.isFinishing) 0L else SystemClock.elapsedRealtime()
            } else {
                onForeground2(activity)
            }
        }
        handler.postDelayed(backgroundTask as Runnable, delayMillis)
    }
}
