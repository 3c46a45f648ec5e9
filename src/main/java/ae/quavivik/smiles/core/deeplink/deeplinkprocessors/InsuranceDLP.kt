/*
 * Opens the insurance screen for links whose schema starts with "insurance". The screen is
 * launched whether or not a parameter array comes back. For dynamic links, that array only
 * supplies its second element as source.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object InsuranceDLP{
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("insurance")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        schemaPart?.let {
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }
        }
        // The intent comes from the interface registered on DeepLinkInitializer and carries the
        // same value that execute returns.
        val intent =
            DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getInsuranceActivity(context)
        intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
        context.startActivity(intent)
        return personalizationSource ?: source
    }
}
