package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.Secrets
import ae.quavivik.smiles.UiModuleInitializerInterface
import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.control.AppControl
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.util.AppAesUtil
import ae.quavivik.smiles.util.Util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import org.norvevik.g.utils.GlobalEnvSetting

/**
 * What the UI module asks of the app: API keys from the native key store (empty where it is not
 * packaged), encryption and the device id, analytics, the grocery SDK's language and the screens
 * it opens by name.
 */
class UiInitializeHelper(private val appControl: AppControl, private val secrets: Secrets?) :
    UiModuleInitializerInterface {

    override fun getPlacesApiKey(): String = secret { it.getPLACES_API_KEY(appControl.packageName) }

    override fun getHMSApiKey(): String = secret { it.getHMS_API_KEY(appControl.packageName) }

    private fun secret(read: (Secrets) -> String?): String {
        return try {
            secrets?.let(read) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    // Without the native key (a host that lacks the Secrets library) the value goes as it is.
    override fun getEncryptedValue(value: String): String = AppAesUtil.encrypt(value) ?: value

    override fun getUUID(context: Context): String = Util.getUUID(context)

    // The same split as BaseActivity.logEvent: Huawei analytics on HMS devices, Firebase and
    // Facebook elsewhere; Adjust on both.
    override fun logEvent(eventTag: String, param: Bundle) {
        try {
            if (GlobalEnvSetting.isHms()) {
                appControl.hiAnalyticsInstance.onEvent(eventTag, param)
            } else {
                appControl.fireBaseAnalytics.logEvent(eventTag, param)
                appControl.appEventsLogger.logEvent(eventTag, param)
            }
            AdjustHelper.trackEvent(eventTag, param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The grocery SDK's preferences are reached by name, like the screens below: the app does not
    // depend on that SDK's classes, and without it there is no language to pass on.
    override fun updateIxtaTroLanguage(activity: Activity) {
        try {
            Class.forName("com.ixtatro.shoppercore.utils.AppPreferences")
                .getMethod("setLanguage", String::class.java)
                .invoke(null, SharedPreferencesManager.getInstance(activity).appLanguage ?: "en")
        } catch (e: ReflectiveOperationException) {
            e.printStackTrace()
        } catch (e: LinkageError) {
            e.printStackTrace()
        }
    }

    override fun getOfferDetailsActivity(context: Context): Intent? =
        screen(context, "ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity")

    override fun getTransactionsActivity(context: Context): Intent? =
        screen(context, "ae.quavivik.smiles.transactions.TransactionsActivity")

    override fun getSearchOrderFoodByCategoryActivity(context: Context): Intent? =
        screen(context, "ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity")

    // No Play Integrity service on this host, so the login does not ask for a verdict.
    override fun isPlayIntegrityEnabled(): Boolean = false
}
