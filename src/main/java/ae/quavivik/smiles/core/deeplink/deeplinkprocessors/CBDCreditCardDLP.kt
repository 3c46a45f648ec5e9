/*
 * Handles smiles-scheme links whose schema starts with "cbdcreditcard" by asking the passed
 * DeepLinkInterface for the user's CBD details instead of starting a screen itself; with a null
 * interface nothing happens. Only the source is worked out here, taken from the second schema part
 * for dynamic links or from the "app" value set by matches.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import android.content.Context
import java.util.Locale

object CBDCreditCardDLP {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deepLinkInterface: DeepLinkInterface?,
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
        deepLinkInterface?.getUserCBDDetails()

        // The returned source does not depend on whether the interface was present.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("cbdcreditcard")
        } else {
            return false
        }
    }
}
