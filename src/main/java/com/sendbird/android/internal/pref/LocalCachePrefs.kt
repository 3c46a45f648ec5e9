/*
 * Same lazy open-once pattern as the other prefs objects, used here for the local cache file.
 * removeChannelSyncData deletes a fixed set of channel sync tokens, timestamps and synced-URL
 * lists so that channel syncing starts from empty. clearAllLocalCachePrefs wipes the whole file
 * but keeps the changelog base timestamp.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

object LocalCachePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    fun init(context: Context): Boolean {
        if (pref != null) return true
        val executor =
            NamedExecutors.newSingleThreadExecutor("lcp_init")
        // The file is opened on a one-off worker thread and the caller waits for it. The finally
        // block shuts that executor down whether the open succeeds or throws.
        return try {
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

    fun removeChannelSyncData() {
        // Each remove is its own apply edit, and keys that are already missing are skipped.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }

    fun clearAllLocalCachePrefs() {
        // The value must be read before clearAll erases it. For example, if it holds 1000, then
        // after the call it is the only key left and still holds 1000. If it was absent, getLong
        // gives null and nothing is written back.
        val changeLogBaseTs = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()
        changeLogBaseTs?.let {
            putLong("KEY_CHANGELOG_BASE_TS", it)
        }
    }
}
