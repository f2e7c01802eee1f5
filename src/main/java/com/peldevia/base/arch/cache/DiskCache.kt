/*
 * Lazily opens one DiskLruCache in a storage directory named network, using the Koin-injected
 * Application, on the first getDiskLruCache call.
 */
package com.peldevia.base.arch.cache

import android.app.Application
import app.cache.lru.DiskLruCache
import app.log.StorageDirs
import org.koin.java.KoinJavaComponent.inject
import java.io.File

class DiskCache {
    val valueCount = 1
    /**
     * 10 * 1024 * 1024 = 10,485,760, passed to open as the disk cache's size limit.
     */
    val maxSize = 10 * 1024 * 1024

    private val diskLruCache: Lazy<DiskLruCache> = lazy {
        val cacheDir = File(StorageDirs.INSTANCE.getDirPath(5, "network", false, inject(Application::class.java).value))
        DiskLruCache.open(cacheDir, 1, valueCount, maxSize.toLong())
    }

    fun getDiskLruCache(): DiskLruCache {
        return diskLruCache.value
    }
}
