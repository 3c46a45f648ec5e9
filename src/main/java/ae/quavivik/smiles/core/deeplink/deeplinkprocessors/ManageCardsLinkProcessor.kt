/*
 * Routes managecards deep links either to the manage-cards screen or, when card management is
 * unavailable, to a fallback offers screen from DeepLinkHelper. Before that, matches resets the
 * shared source to app, and execute may take the source from element 1 on dynamic links.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object ManageCardsLinkProcessor {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault())
                .startsWith("managecards")
        }
        return false
    }

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {

        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        if (schemaPart != null) {

            if (schemaPart!!.size > 1 && isFromDynamicLink) {
                source = schemaPart!![1]
            }

            // Takes the fallback when card management is off, or when both the international and
            // the local card payment features are flagged. With only one of the two flagged, the
            // manage-cards screen still opens.
            if (!SharedPreferencesManager.getInstance().isManageCardEnabled() || (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("pay_international_cc") && SharedPreferencesManager.getInstance().checkNonEligibleFeatures("pay_local_cc"))) {
                // The fallback receives the link-derived source, not personalizationSource.
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
            } else {
                val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getManageCardsActivity(context)
                intent!!.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
                context.startActivity(intent)
            }
        }
        return personalizationSource ?: source
    }

}
