/*
 * Handles smiles-scheme deep links whose schema starts with "changemobilenumber" by opening home
 * and then navigating to the change mobile number flow through ProcessorUtils, passing the same
 * source to both. matches must run first because it resets source to "app". Unlike the other
 * processors, execute returns nothing.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object ChangeMobileNumberLinkProcessor {

    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("changemobilenumber")
        }
        return false
    }

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ) {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaParams ->
            if (schemaParams.size > 1 && isFromDynamicLink) {
                source = schemaParams[1]
            }
            // Home opens before the change-number navigation. Nothing happens at all when the
            // parameter array is null.
            ProcessorUtils.gotoHomeActivity(context, personalizationSource ?: source)
            ProcessorUtils.navigateToChangeMobileNumber(context, personalizationSource ?: source)
        }
    }
}
