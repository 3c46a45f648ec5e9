/*
 * Builds Android argument Bundles under fixed string keys. Both factories write ACTIVITY_FLAG,
 * foodPlatform and OPEN_SOURCE_KEY, so those three entries appear whichever one is used. Any
 * reader must use the exact key spellings, including the lowercase foodPlatform.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import android.os.Bundle

object NewSmilesSubscriptionInstance {
    /**
     * Null strings are still stored, so each key exists in the Bundle but getString returns null
     * for it.
     */
    fun getBundleForPromoExpiryDateAndOfferId(
        activityFlag: Boolean,
        offerId: String?,
        promoCode: String?,
        expiry: String?,
        isFoodPlatform: Boolean,
        source: String?
    ): Bundle {

        val bundle = Bundle()
        bundle.putBoolean("ACTIVITY_FLAG", activityFlag)
        bundle.putString("OFFER_ID_KEY", offerId)
        bundle.putString("PROMO_CODE_KEY", promoCode)
        bundle.putString("EXPIRY_KEY", expiry)
        bundle.putBoolean("foodPlatform", isFoodPlatform)
        bundle.putString("OPEN_SOURCE_KEY", source)

        return bundle

    }

    /**
     * Leaves out the offer, promo and expiry keys entirely and adds PERSONALIZATION_EVENT_SOURCE
     * instead.
     */
    fun getBundleForSource(
        activityFlag: Boolean,
        isFoodPlatform: Boolean,
        openSource: String?,
        personalizationSource: String?
    ): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("ACTIVITY_FLAG", activityFlag)
        bundle.putBoolean("foodPlatform", isFoodPlatform)
        bundle.putString("OPEN_SOURCE_KEY", openSource)
        bundle.putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        return bundle
    }
}
