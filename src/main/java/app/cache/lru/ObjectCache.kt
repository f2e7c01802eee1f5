/*
 * Keeps arbitrary objects in an LRU cache measured by each value's string length.
 */
package app.cache.lru

import android.util.LruCache

class ObjectCache {
    var maxSize = 5 * 1024 * 1024     //缓存的最大大小 5MB

    /**
     * maxSize is read only here, so changing it later does not resize the cache.
     */
    var cache: LruCache<Any, Any> = object : LruCache<Any, Any>(maxSize) {
        override fun sizeOf(key: Any, value: Any): Int {
            return value.toString().length
        }
    }
}
