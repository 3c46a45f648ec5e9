/*
 * Opens the linked accounts screen for links whose schema starts with either "linkedaccounts" or
 * "manageaccounts", so both names reach the same activity. execute launches only when the
 * parameter array is non-null. It attaches personalizationSource, or else source, which for
 * dynamic links with two or more parameters is the second one.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object LinkedAccountsDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            // Both prefixes are compared after lowercasing with the default locale, so for example
            // "ManageAccounts" matches.
            return (
                    schema.lowercase(Locale.getDefault()).startsWith("linkedaccounts") ||
                    schema.lowercase(Locale.getDefault()).startsWith("manageaccounts")
                    )
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let {
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }

            val intent =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getLinkedAccountsActivity(context)
            intent?.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                personalizationSource ?: source
            )
            context.startActivity(intent)
        }
        return personalizationSource ?: source
    }

}
