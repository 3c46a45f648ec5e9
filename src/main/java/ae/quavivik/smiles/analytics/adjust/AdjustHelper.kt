/*
 * Starts the Adjust SDK once per process and wraps its event tracking. initializeAdjust creates
 * the single AdjustHelper. Its init block configures Adjust, registers activity callbacks that
 * forward every activity pause and resume to Adjust, and adds a process-level observer that sets a
 * shared-preferences flag when the app as a whole stops. The static track methods each build an
 * AdjustEvent and send it; none of them checks whether initializeAdjust has run.
 */
package ae.quavivik.smiles.analytics.adjust

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustReferrerReceiver
import com.adjust.sdk.LogLevel

class AdjustHelper private constructor(context: Context) {

    init {
        // Uses the production environment with INFO logging and preinstall tracking turned on.
        val config = AdjustConfig(context, "ADJUST_APP_TOKEN", "production")
        config.setLogLevel(LogLevel.INFO)
        config.setPreinstallTrackingEnabled(true)
        // The next line casts context to Application, so passing an Activity or any other Context
        // throws ClassCastException after Adjust has already started.
        Adjust.onCreate(config)
        (context as Application).registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks());
        val appLifecycleListener = AppLifecycleListener()
        // The process lifecycle sends onStop only when the whole app goes to the background, not
        // when a single activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }

    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        /**
         * Fires for every activity, so Adjust sees a pause each time the current screen leaves the
         * foreground.
         */
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }


    private class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            // Reads SharedPreferencesManager.instance directly, so that manager must be set up
            // before the app first goes to the background.
            SharedPreferencesManager.instance.homeScreenEvent = true
            super.onStop(owner)
        }
    }


    companion object {
        /**
         * Main instance of adjust
         */
        private var adjustHelper: AdjustHelper? = null


        /**
         * Initializes Adjust once
         *
         * @param context
         */
        fun initializeAdjust(context: Context) {
            // Later calls are ignored, even with a different context; the check is not
            // synchronised, so concurrent first calls could each build an instance.
            if (adjustHelper == null) {
                adjustHelper = AdjustHelper(
                    context
                )
            }
        }

        /**
         * AdjustReferrerReceiver initialization
         *
         * @param context
         * @param intent
         */
        @JvmStatic
        fun initAdjustReferrerReceiver(
            context: Context,
            intent: Intent
        ) {
            // Each call forwards the intent to a new receiver object instead of one registered by
            // the system.
            AdjustReferrerReceiver().onReceive(
                context,
                intent
            )
        }

        fun trackECommercePurchaseEvent(
            eventTag: String?,
            revenue: Double,
            currency: String?,
            orderId: String?,
            partnerParameter: String?,
            partnerName: String?,
        ) {
            val e = AdjustEvent(eventTag)
            e.setRevenue(revenue, currency)
            e.setOrderId(orderId)
            // partnerParameter becomes the key and partnerName the value.
            e.addPartnerParameter(partnerParameter, partnerName)
            Adjust.trackEvent(e)
        }

        @JvmStatic
        fun trackEvent(
            eventTag: String?,
        ) {
            val e = AdjustEvent(eventTag)
            Adjust.trackEvent(e)
        }
        @JvmStatic
        fun trackEvent(
            eventTag: String?,
            bundle: Bundle?
        ) {
            val e = AdjustEvent(eventTag)
            bundle?.let {
                if (!it.isEmpty) {
                    // Only String values are added; for a non-String value getString returns null
                    // and the key is skipped, e.g. {"screen":"home","count":3} adds only
                    // screen=home.
                    it.keySet().forEach { key ->
                        bundle.getString(key)?.let { value ->
                            e.addPartnerParameter(key, value)
                        }

                    }
                }
            }
            Adjust.trackEvent(e)
        }
    }
}
