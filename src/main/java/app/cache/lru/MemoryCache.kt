package app.cache.lru

import java.util.Collections

/**
 * Response JSON kept in memory by url. Beyond maxEntries the least recently used entry is
 * dropped.
 */
class MemoryCache(maxEntries: Int = 64) {
    val lruCache = LruMap<String, String>(maxEntries)

    class LruMap<K, V>(private val maxEntries: Int) {
        val map: MutableMap<K, V> = Collections.synchronizedMap(object : LinkedHashMap<K, V>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxEntries
        })
    }
}
