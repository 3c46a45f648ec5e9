/*
 * Handles smiles-schema links whose lowercased schema starts with "eservice", opening the health
 * screen only when the second link part is "ehealth" in any case. matches sets source to "app" and
 * stores the schema before execute runs. execute parses the parts, takes the source from the third
 * part for dynamic links, and passes both the source and the service type to the activity. Any
 * other type, or fewer than two parts, launches nothing but still returns a source.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object EServicesLinkProcessor {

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
        schemaPart?.let { schemaParts ->
            var type = ""
            if (schemaParts.size > 1) {
                // The source sits one slot later than in the simpler processors because slot 1
                // carries the service type: parts [p, ehealth, push] give source "push" for a
                // dynamic link.
                if (schemaParts.size > 2) {
                    if (isFromDynamicLink) {
                        source = schemaParts[2]
                    }
                }
                try {
                    type = schemaParts[1]
                    if ("ehealth".equals(type, ignoreCase = true)) {

                        val deepLinkInitializerInterface =
                            DeepLinkInitializer.instance.deepLinkInitializerInterface!!
                        val intent = deepLinkInitializerInterface.getHealthActivity(context)!!
                        intent.putExtra(
                            "PERSONALIZATION_EVENT_SOURCE",
                            if (personalizationSource != null) personalizationSource else source
                        )
                        intent.putExtra("key_service_type", type)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("eservice")
        } else {
            false
        }
    }

}
