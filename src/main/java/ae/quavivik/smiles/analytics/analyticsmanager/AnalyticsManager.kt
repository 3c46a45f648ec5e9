/*
 * Contract for logging events, screens, user ids and user properties; logEvent gets an empty
 * Bundle when the caller passes none.
 */
package ae.quavivik.smiles.analytics.analyticsmanager

import android.app.Activity
import android.os.Bundle

interface AnalyticsManager {
    fun logEvent(eventTag: String, bundle: Bundle = Bundle())

    fun setCurrentScreen(activity: Activity, screenName: String)

    fun setFirebaseCrashlyticsUserId(loyaltyId: String)

    fun setUserId(userId: String?)

    fun setUserProperty(name: String, value: String?)

    fun setCrashAlyticsUserProperty(accountType: String?)

}
