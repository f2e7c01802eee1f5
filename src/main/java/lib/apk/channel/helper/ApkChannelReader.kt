package lib.apk.channel.helper

import android.content.Context

/**
 * Preference helper: writes into the app's "SYS" preferences, where UserManager reads them back.
 */
object ApkChannelReader {

    @JvmStatic
    fun saveValue(context: Context, key: String, value: Set<String>) {
        context.getSharedPreferences("SYS", 0).edit().putStringSet(key, value).apply()
    }
}
