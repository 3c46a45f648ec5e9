package com.sendbird.android.internal.pref

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

/**
 * SharedPreferences wrapper for cached device tokens.
 */
@SuppressLint("CommitPrefEdits")
class DeviceTokenCachePrefs(
    context: Context
) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "com.sendbird.sdk.messaging.device_token_cache_preference",
        Context.MODE_PRIVATE
    )

    /**
     *  Timestamp of the last device token deletion.
     */
    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0L)
        set(value) {
            preferences.edit().putLong("device_token_last_deleted_at", value).apply()
        }

    /**
     * Clears all cached device token data.
     */
    @Synchronized
    internal fun clearAll() {
        // Also erases deviceTokenLastDeletedAt, since it shares this file.
        preferences.edit().clear().apply()
    }

    /**
     * Removes the cached tokens of every push token type.
     */
    @Synchronized
    internal fun removeAllDeviceTokens() {
        val deviceTokenEditor = preferences.edit()
        // Each PushTokenType value is a key. Batching all removals in one editor applies them
        // together.
        PushTokenType.values().forEach { entry ->
            deviceTokenEditor.remove(entry.value)
        }
        deviceTokenEditor.apply()
    }
}
