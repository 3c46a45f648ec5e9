/*
 * Opens the help and support screen for a smiles-scheme deep link whose schema starts with
 * "contactus". matches resets source to "app" and stores the schema, so it must run before
 * execute. execute takes the source from the second parameter only for dynamic links, sets the
 * chosen source as the personalization extra, and returns it. A personalization source passed in
 * overrides the stored one.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object ContactUsDLP {
    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null


    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("contactus")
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
            val intent =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getHelpAndSupportActivity(
                    context
                )
            intent?.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                personalizationSource ?: source
            )
            // The screen is started only when the parameter array is non-null. The source is
            // returned either way.
            context.startActivity(intent)
        }
        return personalizationSource ?: source
    }
}
