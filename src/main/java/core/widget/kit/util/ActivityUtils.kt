package core.widget.kit.util

import android.app.Activity
import android.os.Handler
import android.os.Looper

object ActivityUtils {
    /** How long a page that shows a splash ad may stay open at most. */
    private const val KILL_DELAY_MILLIS = 5000L

    /**
     * Closes the page once the longest a splash ad may stay has passed, if nothing closed it
     * before.
     */
    fun startKilling(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing) {
                activity.finish()
            }
        }, KILL_DELAY_MILLIS)
    }
}
