/*
 * Sends smiles-schema links whose lowercased schema starts with "eshop" to the shop activity
 * supplied by the registered initializer interface. matches resets source to "app" and saves the
 * schema. execute then overrides the source with the second link part for dynamic links only, tags
 * the intent with either the personalization source or that source, and starts it. The fields are
 * shared singleton state, so each execute depends on the matches call just before it.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object EShopDLP {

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
        // Parsing only changes the source; the shop screen is requested whatever the part count.
        schemaPart?.let { schemaParts ->
            if (schemaParts.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaParts[1]
                }
            }
        }
        val deepLinkInitializerInterface = DeepLinkInitializer.instance.deepLinkInitializerInterface
        val intent = deepLinkInitializerInterface?.getSmilesShopActivity(context)
        intent?.putExtra(
            "PERSONALIZATION_EVENT_SOURCE",
            if (personalizationSource != null) personalizationSource else source
        )
        context.startActivity(intent)

        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("eshop")
        } else {
            false
        }
    }

}
