package app.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * `request { }.onSuccess { }`: the success callback of an ApiRequest, as setOnSuccess.
 */
fun <T> ApiRequest<T>.onSuccess(
    executor: CoroutineContext? = null,
    callback: suspend CoroutineScope.(T) -> Unit
): ApiRequest<T> = setOnSuccess(executor, callback)
