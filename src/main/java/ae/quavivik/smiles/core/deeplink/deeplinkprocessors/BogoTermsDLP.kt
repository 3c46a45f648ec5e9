/*
 * Opens the terms and conditions screen for an offer from smiles-scheme links whose schema starts
 * with "bogoterms". Unlike the other processors, the second schema part is the offer ID and the
 * third is the source.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object BogoTermsDLP {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        if (schemaPart != null) {
            // For example, dynamic-link parts ["bogoterms","123","sms"] give source "sms" and
            // offer ID "123".
            if (schemaPart!!.size > 2) {
                if (isFromDynamicLink) {
                    source = schemaPart!![2]
                }
            }

            // With only one part there is no ID, nothing is started, and the stored source is
            // still returned.
            val id = if (schemaPart!!.size > 1) schemaPart!![1] else null
            id?.let {
                val intent =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface?.getTermsConditionsActivity(
                        context
                    )
                intent!!.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
                intent.putExtra("LIFE_STYLE_OFFER_ID_KEY", it)
                context.startActivity(intent)
            }
        }

        return personalizationSource ?: source
    }

    /**
     * Also resets source to "app" before execute may replace it.
     */
    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("bogoterms")
        } else {
            return false
        }
    }
}
