/*
 * Callback contract given to UiModuleInitializer.initializeAppModule, through which the module
 * obtains strings, logs events, updates an activity and requests launch intents.
 */
package ae.quavivik.smiles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

interface UiModuleInitializerInterface {
    fun getPlacesApiKey(): String
    fun getHMSApiKey(): String
    fun getEncryptedValue(value:String): String
    fun getUUID(context: Context): String
    fun logEvent(eventTag: String, param: Bundle)
    fun updateIxtaTroLanguage(activity: Activity)
    /**
     * These intent getters are nullable, so callers must handle a missing intent.
     */
    fun getOfferDetailsActivity(context: Context): Intent?
    fun getTransactionsActivity(context: Context): Intent?
    fun getSearchOrderFoodByCategoryActivity(context: Context): Intent?
    fun isPlayIntegrityEnabled() : Boolean
}
