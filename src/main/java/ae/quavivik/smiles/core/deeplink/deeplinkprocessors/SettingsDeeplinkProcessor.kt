/*
 * Handles settings deep links. matches accepts an app-scheme link whose schema starts with
 * "settings" and resets source to "app". execute opens the home screen and then settings through
 * ProcessorUtils, in that order.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object SettingsDeeplinkProcessor {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("settings")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        // When getParamsFromSchema returns null, nothing is opened, but the source is still
        // returned.
        if (schemaPart != null) {
            // Only dynamic links take their source from schema part 1, and a non-null
            // personalizationSource overrides it in both navigation calls.
            if (schemaPart!!.size > 1 && isFromDynamicLink) {
                source = schemaPart!![1]
            }
            ProcessorUtils.gotoHomeActivity(context, personalizationSource ?: source)
            ProcessorUtils.navigateToSettings(context, personalizationSource?:source)
        }
        return personalizationSource ?: source
    }
}
