/*
 * Application base that keeps its own instance and sets up preferences.
 */
package com.android.kit.ui.application

import android.app.Application
import com.android.kit.preference.PreferenceKit

abstract class ApplicationKit : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs once per process, in onCreate.
        PreferenceKit.init(this)
    }

    companion object {
        private var instance: ApplicationKit? = null
    }
}
