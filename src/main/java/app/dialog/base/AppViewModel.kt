package app.dialog.base

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.request.ApiRequest
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.base.arch.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A page's view model with requests in the chained form: request { ... }.onSuccess { }.onError { }
 * (the block runs on IO, the callbacks on the main thread).
 */
open class AppViewModel(application: Application) : BaseViewModel(application) {

    fun <T> request(block: suspend CoroutineScope.() -> T): ApiRequest<T> = launchRequest(block = block)

    fun <T> ApiRequest<T>.onSuccess(
        executor: CoroutineContext? = null,
        callback: suspend CoroutineScope.(T) -> Unit
    ): ApiRequest<T> = setOnSuccess(executor, callback)

    fun <T> ApiRequest<T>.onError(
        executor: CoroutineContext? = null,
        callback: suspend CoroutineScope.(Throwable) -> Unit
    ): ApiRequest<T> = setError(executor, callback)

    /** Whether the page keeps a cached copy of what it loads. */
    open fun isCacheEnabled() = false

    /** Whether the back key may leave the page. */
    open fun isBackEnabled() = false

    /**
     * The signed-in user as the pages' headers show it (coins, avatar): the stored user at first,
     * then each user the SDK stores (its userinfo.change broadcast).
     */
    val lUserInfo: MutableLiveData<AwUserInfo> by lazy {
        LocalBroadcastManager.getInstance(getApplication<Application>())
            .registerReceiver(userInfoReceiver, IntentFilter("com.awsdk.broadcast.userinfo.change"))
        MutableLiveData(UserManager.getUserInfo(getApplication()))
    }

    private val userInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lUserInfo.value = intent.getParcelableExtra("intent_userinfo")
        }
    }

    override fun onCleared() {
        LocalBroadcastManager.getInstance(getApplication<Application>()).unregisterReceiver(userInfoReceiver)
        super.onCleared()
    }
}
