package ae.quavivik.smiles.analytics.constants

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Writes the user id, user properties and custom keys onto Crashlytics reports. When no
 * FirebaseApp is initialised (no Crashlytics instance), the calls do nothing.
 */
object CrashlyticsClass {

    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        } catch (e: NullPointerException) {
            null
        }

    @JvmStatic
    fun setUserId(userId: String?) {
        crashlytics?.setUserId(userId ?: "")
    }

    /** Crashlytics has no user properties of its own, so a property is kept as a custom key. */
    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        setCustomKey(name, value)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: String?) {
        crashlytics?.setCustomKey(key, value ?: "")
    }
}
