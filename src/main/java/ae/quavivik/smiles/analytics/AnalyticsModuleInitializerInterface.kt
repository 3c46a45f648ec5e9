/*
 * Contract that supplies the analytics module with a FirebaseCrashlytics instance.
 */
package ae.quavivik.smiles.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

interface AnalyticsModuleInitializerInterface {

    val firebaseCrashlytics: FirebaseCrashlytics
}
