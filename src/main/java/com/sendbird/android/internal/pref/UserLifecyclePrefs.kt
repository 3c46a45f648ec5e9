/*
 * Holds user-level settings in their own private SharedPreferences file and gives them BasePrefs'
 * typed access. init opens the file once on a worker thread and blocks until it is open. It
 * returns false on failure and leaves preferences null, so reads give null and writes are ignored
 * until a later init succeeds.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

object UserLifecyclePrefs : BasePrefs {
    private var pref: SharedPreferences? = null

    val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    fun init(context: Context): Boolean {
        // A repeat call returns true without opening the file again.
        if (pref != null) return true
        val executor =
            NamedExecutors.newSingleThreadExecutor("lcp_init")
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
}
