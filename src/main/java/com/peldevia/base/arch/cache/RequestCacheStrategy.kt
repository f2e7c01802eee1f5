/*
 * Three strategies combine a suspend request with the RequestCacheManager singleton: read the
 * cache only, fetch then store, or read the cache, then fetch and store. Results arrive through
 * the optional cacheCallback and netCallback. Cache work runs in coroutines launched on scope plus
 * Dispatchers.IO, so execute can return before it finishes.
 */
package com.peldevia.base.arch.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.lang.reflect.Type

/**
 * 请求缓存策略
 */
sealed class RequestCacheStrategy {

    /**
     * 只读缓存
     */
    object RequestCacheOnly : RequestCacheStrategy() {

        override suspend fun <T> execute(
            scope: CoroutineScope,
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            // The coroutine is launched and not awaited. request and netCallback are never used,
            // and a null cache result reports nothing.
            scope.plus(Dispatchers.IO).launch {
                RequestCacheManager.getInstance().get<T>(key, type)?.also {
                    cacheCallback?.invoke(it)
                }
            }
        }
    }

    /**
     * 优先从请求, 再保存缓存
     */
    object RequestNetAndSaveCache : RequestCacheStrategy() {

        override suspend fun <T> execute(
            scope: CoroutineScope,
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            // request runs in the caller's coroutine, so netCallback fires before the save; an
            // exception from request skips both.
            request().also {
                netCallback?.invoke(it)
            }.also {
                // The save is not awaited, so a cache read right after may not see this value yet.
                scope.plus(Dispatchers.IO).launch {
                    RequestCacheManager.getInstance().put(key, it, type)
                }
            }
        }
    }

    /**
     * 先获取缓存, 在请求网络
     * 如果有缓存, 只回调缓存
     * 如果没有缓存, 只回调网络结果
     */
    object RequestCacheAndSaveCache : RequestCacheStrategy() {

        override suspend fun <T> execute(
            scope: CoroutineScope,
            key: String,
            type: Type,
            request: suspend () -> T,
            cacheCallback: (suspend (T) -> Unit)?,
            netCallback: (suspend (T) -> Unit)?
        ) {
            scope.plus(Dispatchers.IO).launch {
                // Declared outside try so that a failed read leaves it null and the network result
                // gets delivered instead.
                var cache: T? = null
                try {
                    cache = RequestCacheManager.getInstance().get<T>(key, type)
                    cache?.also {
                        cacheCallback?.invoke(it)
                    }
                } catch (e: Exception) {
                    timber.log.Timber.d(
                        "executeFail, key: $key, type: $type, request: $request, cacheCallback: $cacheCallback, netCallback: $netCallback"
                    )
                }
                // The fetch and overwrite always happen, even after a cache hit; failures here are
                // not caught.
                request().also {
                    RequestCacheManager.getInstance().put(key, it, type)
                }.also {
                    // A cache hit means only cacheCallback ran; a miss or read error means only
                    // netCallback gets the fresh result.
                    if (cache == null) {
                        netCallback?.invoke(it)
                    }
                }
            }
        }
    }

    abstract suspend fun <T> execute(
        scope: CoroutineScope,
        key: String,
        type: Type,
        request: suspend () -> T,
        cacheCallback: (suspend (T) -> Unit)?,
        netCallback: (suspend (T) -> Unit)?
    )
}
