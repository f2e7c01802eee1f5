package app.databinding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.net.NetConfig

/**
 * The SDK broadcasts every new user info it stores ("intent_userinfo"); the box's requests then
 * carry that user, and its session when the info has one.
 */
class UserInfoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val userInfo = intent.getParcelableExtra<AwUserInfo>("intent_userinfo") ?: return
        NetConfig.saveSession(userInfo.session, userInfo.id ?: 0L)
    }
}
