/*
 * Routes each analytics call to a backend set chosen per call by GlobalEnvSetting.isHms():
 * HiAnalytics when it is true, otherwise Firebase Analytics together with the Facebook logger.
 * Adjust receives every event on either path. Crashlytics, when an instance was injected, mirrors
 * user ids and properties. No state is kept beyond the injected clients, so the methods can be
 * called in any order.
 */
package ae.quavivik.smiles.analytics.analyticsmanager

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.analytics.constants.AnalyticsUserProperties
import android.app.Activity
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import org.norvevik.f.analytics.FirebaseAnalytics
import org.norvevik.g.utils.GlobalEnvSetting

class AnalyticsManagerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val hiAnalytics: HiAnalyticsInstance,
    private val appEventsLogger: AppEventsLogger,
    private val adjustHelper: AdjustHelper.Companion,
    private val firebaseCrashlytics: FirebaseCrashlytics?
) : AnalyticsManager {

    /**
     * The Adjust call sits outside the branch, so one call reaches two backends on HMS and three
     * otherwise.
     */
    override fun logEvent(eventTag: String, bundle: Bundle) {
        if (GlobalEnvSetting.isHms()) {
            hiAnalytics.onEvent(eventTag, bundle)
        } else {
            firebaseAnalytics.logEvent(eventTag, bundle)
            appEventsLogger.logEvent(eventTag, bundle)
        }
        adjustHelper.trackEvent(eventTag, bundle)
    }

    override fun setCurrentScreen(activity: Activity, screenName: String) {
        if (GlobalEnvSetting.isHms()) {
            hiAnalytics.setCurrentActivity(activity, screenName, screenName)
        } else
            firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    override fun setFirebaseCrashlyticsUserId(loyaltyId: String) {
        firebaseCrashlytics?.setUserId(loyaltyId)
    }

    /**
     * Off HMS only Crashlytics gets the id, and a null id is stored there as an empty string.
     */
    override fun setUserId(userId: String?) {
        if (GlobalEnvSetting.isHms()) hiAnalytics.setUserId(userId)
        firebaseCrashlytics?.setUserId(userId ?: "")
    }

    override fun setUserProperty(name: String, value: String?) {
        // HMS devices keep it as a HiAnalytics user profile; Crashlytics keeps it as a custom key.
        if (GlobalEnvSetting.isHms()) hiAnalytics.setUserProfile(name, value)
        firebaseCrashlytics?.setCustomKey(name, value ?: "")
    }

    /**
     * Written under the ACCOUNT_TYPE key only when Crashlytics was injected; a null account type
     * becomes an empty string.
     */
    override fun setCrashAlyticsUserProperty(accountType: String?) {
        firebaseCrashlytics?.setCustomKey(AnalyticsUserProperties.ACCOUNT_TYPE, accountType ?: "")
    }
}
