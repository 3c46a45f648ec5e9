/*
 * Opens the travel partner web screen with type 3 for a smiles-scheme deep link whose schema
 * starts with "cleartrip". matches resets source to "app" first. execute may replace the source
 * with the second parameter of a dynamic link and returns the source it used.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object ClearTripDLP {
    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("cleartrip")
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

        schemaPart?.let { schemaParams ->

            if (schemaParams.size > 1 && isFromDynamicLink) {
                source = schemaParams[1]
            }
        }

        // Only the source lookup depends on the parameters. The screen is started even when the
        // parameter array is null.
        val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getTravelPartnerWebActivity(context)
        intent?.putExtra(
            "PERSONALIZATION_EVENT_SOURCE",
            personalizationSource ?: source
        )
        intent?.putExtra("type", 3)
        context.startActivity(intent)

        return personalizationSource ?: source
    }
}
