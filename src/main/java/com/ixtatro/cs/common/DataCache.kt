/*
 * Caches values of type T with the time they were put, and returns one only while its age is
 * within durationInMillis; get and put lock on one object shared by every instance.
 */
package com.ixtatro.cs.common

import android.util.LruCache
import kotlin.math.abs

class DataCache<T>(private var durationInMillis: Long = 120 * 1000, private val sizeInMb: Int = 2) {

    private val cache: LruCache<String, Pair<T, Long>> by lazy {
        LruCache<String, Pair<T, Long>>(cacheSize)
    }

    private val cacheSize: Int
        get() = sizeInMb * 1024 * 1024

    fun get(key: String): T? {
        synchronized(SYNC) {
            val cache = cache[key]
            return if (cache != null) {
                val (result, time) = cache
                // Expired entries stay in the cache until they are replaced or evicted; with the
                // default 120000 ms, a value put at time 0 is returned at 120000 and null at
                // 120001.
                return if (abs(System.currentTimeMillis() - time) <= durationInMillis) {
                    result
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    fun put(key: String, value: T) {
        synchronized(SYNC) {
            cache.put(key, Pair(value, System.currentTimeMillis()))
        }
    }

    companion object {
        private val SYNC = Any()
    }
}
