/*
 * Routes smiles-schema links whose lowercased schema starts with "dealsforyou" to the categories
 * screen, always passing category id 26. matches must run first: it resets source to "app" and
 * stores the schema. execute then reads the link params, replaces source with the second part only
 * for dynamic links, and starts the activity. All three fields live on a singleton object, so each
 * matches call overwrites the source left by an earlier link.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object DealsForYouLinkProcessor {

    private var schemaPart: Array<String>? = null;
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // When the params array is null, nothing is launched and the method only returns a source.
        schemaPart?.let { schemaParts ->
            if (schemaParts.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaParts[1]
                }
            }
            val deepLinkInitializerInterface =
                DeepLinkInitializer.instance.deepLinkInitializerInterface!!
            val intent = deepLinkInitializerInterface.getCategoriesActivity(context)
            // An explicit personalizationSource wins over the parsed one, e.g. a null
            // personalizationSource with dynamic-link parts [a, b] attaches b.
            intent.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                if (personalizationSource != null) personalizationSource else source
            )
            intent.putExtra("categoryId", 26)
            context.startActivity(intent)
        }
        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("dealsforyou")
        } else {
            false
        }
    }

}
