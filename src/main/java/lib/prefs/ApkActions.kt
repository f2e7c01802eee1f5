package lib.prefs

import android.content.Context

/**
 * Writes a value into the app's "SYS" preferences.
 */
object ApkActions {

    @JvmStatic
    fun put(context: Context, key: String, value: Int) {
        context.getSharedPreferences("SYS", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}
