/*
 * Supplies default typed access to whatever SharedPreferences an implementer returns from
 * preferences. Each getter returns null when preferences is null or the key is missing, so callers
 * can tell an unset key from a stored false, 0 or "". The put methods, clearAll and remove do
 * nothing while preferences is null. Writes go through apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.sendbird.android.internal.pref

import android.content.SharedPreferences

interface BasePrefs {
    private fun logIfRunningInMain(prefs: BasePrefs) {
        // Intentionally a no-op.
    }

    val preferences: SharedPreferences?

    fun clearAll() {
        logIfRunningInMain(this)
        preferences?.edit()?.clear()?.apply()
    }

    fun getBoolean(key: String): Boolean? {
        logIfRunningInMain(this)
        preferences?.let {
            // contains is checked first, so the false default is never returned for a missing key.
            // A key that holds another type makes SharedPreferences throw ClassCastException, and
            // nothing here catches it.
            return if (it.contains(key)) {
                it.getBoolean(key, false)
            } else null
        } ?: return null
    }

    fun getInt(key: String): Int? {
        logIfRunningInMain(this)
        return preferences?.let {
            logIfRunningInMain(this)
            // The inner return exits getInt itself, so the outer let result is used only when
            // preferences is null, which gives null.
            return if (it.contains(key)) {
                it.getInt(key, 0)
            } else null
        }
    }

    fun getLong(key: String): Long? {
        logIfRunningInMain(this)
        preferences?.let {
            return if (it.contains(key)) {
                it.getLong(key, 0L)
            } else null
        } ?: return null
    }

    fun getString(key: String): String? {
        logIfRunningInMain(this)
        preferences?.let {
            return if (it.contains(key)) {
                it.getString(key, "")
            } else null
        } ?: return null
    }

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain(this)
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain(this)
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain(this)
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain(this)
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        logIfRunningInMain(this)
        preferences?.let {
            // A missing key is skipped without opening an editor.
            if (it.contains(key)) {
                it.edit().remove(key).apply()
            }
        }
    }
}
