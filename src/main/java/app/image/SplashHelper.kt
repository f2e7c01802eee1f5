package app.image

import android.content.Context

/**
 * The stored splash switches: whether the second-app splash shows (on until the second app is
 * installed) and whether its skip is enabled.
 */
class SplashHelper(context: Context) {
    private val sp = context.getSharedPreferences("SYS", Context.MODE_PRIVATE)

    var enabled: Boolean
        get() = sp.getBoolean("sf_splash_second_app", true)
        set(value) = sp.edit().putBoolean("sf_splash_second_app", value).apply()

    var isSkipEnabled: Boolean
        get() = sp.getBoolean("sf_splash_skip_enabled", true)
        set(value) = sp.edit().putBoolean("sf_splash_skip_enabled", value).apply()

    fun show(show: Boolean) {
        enabled = show
    }

    fun isSecondAppEnabled() = enabled
}
