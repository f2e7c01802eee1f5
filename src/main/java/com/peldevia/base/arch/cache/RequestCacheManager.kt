/*
 * Caches JSON text per URL in two tiers. put serializes a value with the Koin-provided Moshi
 * adapter for the given Type, stores the string in the in-memory LRU map, then writes it to a disk
 * entry keyed by the url. get checks memory first, falls back to reading the disk entry, and
 * parses whichever text it found with the same kind of adapter.
 */
package com.peldevia.base.arch.cache

import app.cache.lru.DiskLruCache
import app.cache.lru.MemoryCache
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent.inject
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset

class RequestCacheManager {
    private val diskCache = lazy { DiskCache() }
    private val memoryCache = lazy { MemoryCache() }

    /**
     * Returns null when neither tier holds the url, when the disk read throws IOException, or when
     * Moshi parses to null; a disk hit is not copied back into memory.
     */
    fun <T> get(url: String,type: Type) :T? {
        var result: Any? = memoryCache.value.lruCache.map[url]
        if (result == null) {
            // not in memory, fall back to the disk cache
            val cache = diskCache.value
            var stream: InputStream? = null
            result = try {
                val snapshot = cache.getDiskLruCache().get(url)
                // Index 0 is the only value slot, since the disk cache opens with valueCount 1.
                stream = if (snapshot != null) snapshot.ins[0] else null
                if (stream != null) {
                    val text = String(stream.readBytes(), Charset.defaultCharset())
                    stream.close()
                    text
                } else {
                    null
                }
            } catch (e: IOException) {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
                null
            }
        }
        result?.let {
            return inject(Moshi::class.java).value.adapter<T>(type).fromJson(result.toString())
        }
        return null
    }

    fun <T> put (url: String,value: T?,type: Type) {
        // An empty url or a null value stores nothing in either tier.
        if (url == "" || value == null) {
            return
        }
        var writer: BufferedWriter? = null
        val json: String = inject(Moshi::class.java).value.adapter<T>(type).toJson(value)
        // Memory is updated before the disk write, so a later disk failure still leaves the entry
        // readable from memory.
        memoryCache.value.lruCache.map[url] = json
        val cache = diskCache.value
        if (cache.getDiskLruCache() != null) {
            var editor: DiskLruCache.Editor? = null
            try {
                // -1 accepts any sequence number of the entry
                editor = cache.getDiskLruCache().edit(url, -1L)
                if (editor == null) {
                    return
                }
                val stream = editor.newOutputStream(0)
                writer = BufferedWriter(OutputStreamWriter(stream))
                writer.write(json)
                writer.flush()
                editor.commit()
                cache.getDiskLruCache().flush()
            } catch (e: IOException) {
                try {
                    editor?.abort()
                } catch (e: IOException) {
                }
            } finally {
                try {
                    writer?.close()
                } catch (e: IOException) {
                }
            }
        }
    }
    companion object {
        /**
         * Lazy keeps a single shared instance, created on the first getInstance call.
         */
        private val instance = lazy { RequestCacheManager() }
        fun getInstance() :RequestCacheManager {
            return instance.value
        }
    }
}
