/*
 * Opens the smiles card screen for app-scheme links whose schema starts with "smilescard",
 * ignoring case. matches must run first because it resets source to "app". execute takes schema
 * part 1 as the source only for dynamic links and passes the chosen source as an extra.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object SmilesCardLinkProcessor {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("smilescard")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        if (schemaPart != null) {
            if (schemaPart!!.size > 1 && isFromDynamicLink) {
                source = schemaPart!![1]
            }

            val intent =  DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getSmilesCardActivity(context)
            // The intent is required here, so the initializer interface must be set before this
            // runs.
            intent!!.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(intent)
        }

        // A non-null personalizationSource is returned in place of the stored source.
        return personalizationSource ?: source
    }
}
