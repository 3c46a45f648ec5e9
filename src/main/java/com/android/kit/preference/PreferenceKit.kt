package com.android.kit.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Application-wide SharedPreferences, opened once by [init] (called from ApplicationKit.onCreate).
 */
object PreferenceKit {

    private const val NAME = "preference_kit"

    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /** Throws IllegalStateException when [init] has not run. */
    @JvmStatic
    fun get(): SharedPreferences =
        preferences ?: throw IllegalStateException("PreferenceKit.init(context) was not called")
}
