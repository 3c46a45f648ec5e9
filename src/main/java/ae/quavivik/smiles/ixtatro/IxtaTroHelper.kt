package ae.quavivik.smiles.ixtatro

// Missing class of the app: the bridge between the Smiles screens and the grocery SDK
// (com.ixtatro.shoppercore.ShopperInitializer). Written from its callers.

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtatro.shoppercore.ShopperInitializer

/**
 * Passes the signed-in user, the delivery location and the app language to the grocery SDK and
 * opens it. Java callers reach the functions through IxtaTroHelper.Companion.
 */
class IxtaTroHelper {

    companion object {

        /**
         * Opens the grocery SDK. additionalInfoValue is the push notification's extra data (a JSON
         * object of strings), ixtaTroDeepLink a nested ixtatro:// link, and isSingleStore selects
         * the single-store market. showSwitchDialog, deepLink and source belong to the caller's
         * analytics and are not read by the SDK.
         */
        fun initIxtaTro(
            context: Context?,
            deepLinkInterface: DeepLinkInterface?,
            showSwitchDialog: Boolean,
            additionalInfoValue: String?,
            ixtaTroDeepLink: String?,
            deepLink: String?,
            source: String?,
            isSingleStore: Boolean
        ) {
            val activity = activityOf(context) ?: return
            val shopper = configure(ShopperInitializer.initializeShopper(activity))
            shopper.deepLink(ixtaTroDeepLink.orEmpty())
            shopper.notificationData(parseNotificationData(additionalInfoValue))
            shopper.flavour(
                if (isSingleStore) ShopperInitializer.MarketType.SINGLE_STORE
                else ShopperInitializer.MarketType.GROCERY_SECTION
            )
            shopper.build()
        }

        /** Refetches the grocery login data when the signed-in number changed. */
        fun preLoadForGroceries(context: Context?) {
            val activity = activityOf(context) ?: return
            configure(ShopperInitializer.initializeShopper(activity)).prefetchData()
        }

        /** Loads the grocery retailers that the home search lists. */
        fun preFetchRetailers(context: Context?) {
            val activity = activityOf(context) ?: return
            configure(ShopperInitializer.initializeShopper(activity)).preFetchRetailers()
        }

        /** Gives the grocery SDK the app language the user just chose. */
        fun updateIxtaTroLanguage(context: Context?) {
            val activity = activityOf(context) ?: return
            ShopperInitializer.initializeShopper(activity)
                .language(SharedPreferencesManager.getInstance().getAppLanguage() ?: "en")
        }

        /** The activity of a context; a Hilt fragment's views get it wrapped (FragmentContextWrapper). */
        private fun activityOf(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> activityOf(context.baseContext)
            else -> null
        }

        private fun configure(shopper: ShopperInitializer): ShopperInitializer {
            val prefs = SharedPreferencesManager.getInstance()
            prefs.getLatitude().toDoubleOrNull()?.let { shopper.latitude(it) }
            prefs.getLongitude().toDoubleOrNull()?.let { shopper.longitude(it) }
            return shopper
                .isDebug(false)
                .userNumber(prefs.getMsisdn())
                .loyaltyId(prefs.getLoyaltyID())
                .email(prefs.getUserEmail())
                .language(prefs.getAppLanguage() ?: "en")
                .address(prefs.getLocation())
                .addressId(prefs.getLocationId())
        }

        private fun parseNotificationData(additionalInfoValue: String?): HashMap<String, String> {
            if (additionalInfoValue.isNullOrBlank()) return HashMap()
            return try {
                Gson().fromJson<HashMap<String, String>>(
                    additionalInfoValue,
                    object : TypeToken<HashMap<String, String>>() {}.type
                ) ?: HashMap()
            } catch (e: RuntimeException) {
                HashMap()
            }
        }
    }
}
