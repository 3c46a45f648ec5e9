/*
 * Opens the About Smiles screen for smiles-scheme links whose schema starts with "aboutsmiles",
 * ignoring case. matches and execute share the object's fields: matches resets source to "app",
 * and execute overwrites it with the second schema part for dynamic links, so source keeps
 * whatever the last call set.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object AboutSmilesDLProcessor {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        if (schemaPart != null && schemaPart!!.size > 1) {
            if (isFromDynamicLink) {
                source = schemaPart!![1]
            }
        }
        val intent =
            DeepLinkInitializer.instance.deepLinkInitializerInterface?.getAboutSmilesActivity(
                context
            )
        // An explicit personalizationSource wins; otherwise source is used, so dynamic-link parts
        // ["aboutsmiles","push"] give "push".
        intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
        context.startActivity(intent)
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
           return schema.lowercase(Locale.getDefault()).startsWith("aboutsmiles")
        } else {
            return false
        }
    }
}
