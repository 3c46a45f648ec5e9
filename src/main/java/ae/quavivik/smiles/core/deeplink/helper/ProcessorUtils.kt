/*
 * Turns navigation requests into either app-wide broadcasts or direct activity launches, holding
 * no state between calls. Most functions build an Intent with a fixed action string, the
 * "text/plain" type and an event-source extra, then pass it to Context.sendBroadcast, so whichever
 * receiver is registered for that action does the navigating. The subscription functions instead
 * get an activity Intent from DeepLinkInitializer.instance.deepLinkInitializerInterface, add
 * extras and start it. Overloads of one name differ only in which extras they attach.
 */
package ae.quavivik.smiles.core.deeplink.helper

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import android.content.Context
import android.content.Intent

object ProcessorUtils {

    @JvmStatic
    fun gotoHomeActivity(context: Context, source: String? = "app") {
        val intent = Intent("ACTION_CLEAR_STACK")
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        // Because the intent carries a MIME type, a receiver's IntentFilter must also accept
        // "text/plain" for this action to match.
        intent.type = "text/plain"
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun navigateToChangeMobileNumber(context: Context, source: String?) {
        val changeMobileNumberIntent = Intent("ACTION_CHANGE_MOBILE_NUMBER")
        changeMobileNumberIntent.type = "text/plain"
        changeMobileNumberIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        context.sendBroadcast(changeMobileNumberIntent)
    }

    @JvmStatic
    fun navigateToCouponsVouchers(context: Context, source: String?) {
        val couponsAndVouchersIntent = Intent("ACTION_COUPONS_VOUCHERS")
        couponsAndVouchersIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        couponsAndVouchersIntent.type = "text/plain"
        context.sendBroadcast(couponsAndVouchersIntent)
    }

    @JvmStatic
    fun navigateToFavourites(context: Context, source: String?) {
        val myFavouritesIntent = Intent("ACTION_FAVOURITES")
        myFavouritesIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        myFavouritesIntent.type = "text/plain"
        context.sendBroadcast(myFavouritesIntent)
    }

    @JvmStatic
    fun navigateToSettings(context: Context, source: String?) {
        val settingsIntent = Intent("ACTION_OPEN_SETTINGS")
        settingsIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        // The same source value is stored under two keys, so readers of either key see it.
        settingsIntent.putExtra("OPEN_SOURCE_KEY", source)
        settingsIntent.type = "text/plain"
        context.sendBroadcast(settingsIntent)
    }

    @JvmStatic
    fun navigateToSmilesSubscription(context: Context) {
        // Starts the supplied subscription screen with no extras, unlike the two overloads of the
        // same name below.
        context.startActivity(
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNewSmileSubscriptionActivity(
                        context
                )
        )
    }

    @JvmStatic
    fun gotoHomeActivity(context: Context, logoutFlag: Boolean, isGuestFlag: Boolean, source: String? = "app") {
        val intent = Intent("ACTION_CLEAR_STACK")
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        intent.putExtra(
                "LOG_OUT_FLAG",
                logoutFlag
        )
        intent.putExtra("EXTRA_IS_GUEST", isGuestFlag)
        intent.type = "text/plain"
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun navigateToSmilesSubscription(context: Context, source: String?) {
        val newSmileSubscription =
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNewSmileSubscriptionActivity(
                        context
                )
        // Safe calls skip these extras when either the initializer interface or its Intent is
        // null.
        newSmileSubscription?.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        newSmileSubscription?.putExtra("OPEN_SOURCE_KEY", source)
        context.startActivity(newSmileSubscription)
    }

    @JvmStatic
    fun gotoHomeActivity(context: Context, logoutFlag: Boolean) {
        val intent = Intent("ACTION_CLEAR_STACK")
        // Unlike the other clear-stack overloads, this one sends no PERSONALIZATION_EVENT_SOURCE
        // extra.
        intent.putExtra("LOG_OUT_FLAG", logoutFlag)
        intent.type = "text/plain"
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun navigateToCouponsVouchers(context: Context) {
        // Same action as the overload with a source, but with no source extra.
        val couponsAndVouchersIntent = Intent("ACTION_COUPONS_VOUCHERS")
        couponsAndVouchersIntent.type = "text/plain"
        context.sendBroadcast(couponsAndVouchersIntent)
    }

    @JvmStatic
    fun navigateToSmilesSubscription(context: Context, offerId: String?, promoCode: String?, expiry: String?) {
        val newSmileSubscription =
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getNewSmileSubscriptionActivity(
                        context
                )
        // Offer, expiry and promo code go in under their own keys, and no source extra is added.
        newSmileSubscription?.putExtra("OFFER_ID_KEY", offerId)
        newSmileSubscription?.putExtra("EXPIRY_KEY", expiry)
        newSmileSubscription?.putExtra("PROMO_CODE_KEY", promoCode)
        context.startActivity(newSmileSubscription)
    }
}
