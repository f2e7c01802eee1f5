package app.request

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The request's success callback, in the chained form: request { ... }.onSuccess { result -> }.
 */
fun <T> ApiRequest<T>.onSuccess(
    executor: CoroutineContext? = null,
    callback: suspend CoroutineScope.(T) -> Unit
): ApiRequest<T> = setOnSuccess(executor, callback)
