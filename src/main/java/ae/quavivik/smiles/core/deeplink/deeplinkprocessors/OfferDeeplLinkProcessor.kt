/*
 * Opens the offer details screen for deep links whose schema starts with offer, passing the offer
 * id from element 1 and an optional expiry. For links that are not dynamic it also logs a banner
 * analytics event. The returned source is the caller's value if given, otherwise the one from
 * matches or element 3.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface

import android.content.Context
import android.os.Bundle

import java.util.Locale

object OfferDeeplLinkProcessor {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault())
                .startsWith("offer")
        }
        return false
    }

    fun execute(
        deepLinkInterface: DeepLinkInterface?,
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {

        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        var offerExpiry: String? = null
        // Nothing is started unless element 1, the offer id, exists; element 2 is never read.
        if (schemaPart != null && schemaPart!!.size > 1) {
            val selectedOfferId = schemaPart!![1]
            // Element 3 means the expiry on normal links and the source on dynamic ones. For
            // example, non-dynamic [offer, 42, x, y] sends offer id 42 and expiry y, and logs
            // Banner_42.
            if (schemaPart!!.size > 3) {
                if (!isFromDynamicLink) {
                    offerExpiry = schemaPart!![3]
                } else {
                    source = schemaPart!![3]
                }
            }

            val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getOfferDetailsActivity(context)
            intent?.putExtra("OFFER_ID_KEY", selectedOfferId)

            offerExpiry?.let { intent?.putExtra("OFFER_EXPIRY_KEY", it) }

            if (!isFromDynamicLink) {
                // Uses the interface passed in as a parameter, not the initializer's, with an
                // empty Bundle.
                deepLinkInterface?.logFirebaseEvent("Banner_" + selectedOfferId, Bundle())
            }

            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)

            context.startActivity(intent)
        }
        return personalizationSource ?: source
    }

}
