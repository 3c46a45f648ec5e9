/*
 * Keeps app-level settings in a private SharedPreferences file and gives them the typed getters
 * and setters of BasePrefs. The file is not open until init succeeds; until then preferences is
 * null, so every read returns null and every write is dropped. migrateFromLocalCachePrefs copies
 * three keys out of LocalCachePrefs, so both objects must be initialized before it runs.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

object AppLifecyclePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    fun init(context: Context): Boolean {
        // Already opened: return at once. @Synchronized keeps two threads from opening the file at
        // the same time.
        if (pref != null) return true
        val executor =
            NamedExecutors.newSingleThreadExecutor("lcp_init")
        return try {
            // get() blocks the caller until the worker thread has opened the file. Any failure or
            // interruption becomes false and leaves pref null, so a later call can retry.
            executor.submit(
                Callable {
                    initPref(context)
                }
            ).get()
        } catch (t: Throwable) {
            false
        } finally {
            executor.shutdown()
        }
    }

    private fun initPref(context: Context): Boolean {
        pref = context.applicationContext
            .getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        return true
    }

    fun migrateFromLocalCachePrefs() {
        // Only keys that exist in LocalCachePrefs are copied, because missing keys come back null,
        // so values already stored here are not overwritten.
        LocalCachePrefs.getString("KEY_CURRENT_APPID")?.let {
            putString("KEY_CURRENT_APPID", it)
        }
        LocalCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let {
            putBoolean("KEY_SQLCIPHER_ENABLED", it)
        }
        LocalCachePrefs.getString("KEY_CURRENT_API_HOST")?.let {
            putString("KEY_CURRENT_API_HOST", it)
        }
    }
}
