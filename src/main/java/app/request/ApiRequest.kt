/*
 * Runs one suspend request in a coroutine and routes its outcome through optional start, success,
 * error and finally hooks. The constructor launches immediately on the given scope with the Main
 * dispatcher. The request body runs in the given context, IO by default, and each hook runs in its
 * own optional context. The setters only store hooks in fields that the coroutine reads when it
 * reaches each stage, so a hook set after its stage has passed never runs.
 */
package app.request

import androidx.lifecycle.MutableLiveData
import e.q.lifecycle.page.PageState
import com.peldevia.base.arch.cache.RequestCacheStrategy
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class ApiRequest<T> internal constructor(
    scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    private val liveData: MutableLiveData<PageState>?,
    block: suspend CoroutineScope.() -> T
) {
    private var startBlock: StartBlock? = null

    private var successCallback: SuccessCallback<T>? = null

    private var errorCallback: SuccessCallback<Throwable>? = null

    private var cancelCallback: SuccessCallback<Throwable>? = null

    private var cacheCallback: CacheCallback<T>? = null

    private var finallyBlock: StartBlock? = null

    private var timeoutMillis: Long? = null

    companion object Defaults {
        val scope: CoroutineScope = MainScope()
    }

    init {
        // Adding Dispatchers.Main replaces the scope's dispatcher, so hooks without their own
        // executor run on the main thread.
        val scope2 = scope + Dispatchers.Main
        scope2.launch {
            // 依次执行 onStart、请求体、onSuccess/onError 与 onFinally
            try {
                // If onStart throws, the request body is skipped and control goes straight to the
                // error hook.
                startBlock?.let { start ->
                    withContext(start.executor ?: EmptyCoroutineContext) { start.block(this) }
                }
                val result = withContext(context) { block() }
                successCallback?.let { success ->
                    withContext(success.executor ?: EmptyCoroutineContext) { success.callback(this, result) }
                }
            } catch (e: Throwable) {
                // Catches every Throwable, including failures from the onStart and onSuccess
                // hooks. With no error hook set, the exception is swallowed and the coroutine
                // completes normally.
                errorCallback?.let { error ->
                    withContext(error.executor ?: EmptyCoroutineContext) { error.callback(this, e) }
                }
            } finally {
                // Runs after both success and error; NonCancellable lets this hook still suspend
                // when the coroutine was cancelled.
                finallyBlock?.let { fin ->
                    withContext(NonCancellable + (fin.executor ?: EmptyCoroutineContext)) { fin.block(this) }
                }
            }
        }
    }

    fun release() {

    }

    fun setCache(
        strategy: RequestCacheStrategy,
        type: Type,
        key: String,
        executor: CoroutineContext? = null,
        callback: (suspend CoroutineScope.(T) -> Unit)? = null
    ): ApiRequest<T> {
        // If no callback is passed, the current success callback is reused, so setOnSuccess must
        // be called first; with neither, this throws RuntimeException.
        val block = callback ?: successCallback?.callback
        ?: throw RuntimeException("must set onCache block or set onSuccess first")
        cacheCallback = CacheCallback(strategy, type, key, executor, block)
        return this
    }

    fun setOnStart(
        executor: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): ApiRequest<T> {
        this.startBlock = StartBlock(executor, block)
        return this
    }

    fun setOnSuccess(
        executor: CoroutineContext? = null,
        callback: suspend CoroutineScope.(T) -> Unit
    ): ApiRequest<T> {
        this.successCallback = SuccessCallback(executor, callback)
        return this
    }

    fun setError(
        executor: CoroutineContext? = null,
        callback: suspend CoroutineScope.(Throwable) -> Unit
    ): ApiRequest<T> {
        this.errorCallback = SuccessCallback(executor, callback)
        return this
    }

    fun setFinally(
        executor: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit
    ): ApiRequest<T> {
        this.finallyBlock = StartBlock(executor, block)
        return this
    }

    inner class StartBlock internal constructor(
        val executor: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit
    )

    open inner class SuccessCallback<VALUE> internal constructor(
        val executor: CoroutineContext?,
        val callback: suspend CoroutineScope.(VALUE) -> Unit
    )

    /**
     * Adds the cache strategy, result type and key to an ordinary executor-and-callback pair.
     */
    inner class CacheCallback<VALUE> internal constructor(
        val strategy: RequestCacheStrategy,
        val type: Type,
        val key: String,
        executor: CoroutineContext?,
        callback: suspend CoroutineScope.(VALUE) -> Unit
    ) : SuccessCallback<VALUE>(executor, callback)
}
