/*
 * Opens the membership landing page for Smiles-schema links whose schema starts with
 * "pointsexchange". matches() must run first so that source is reset to "app". execute() then uses
 * parameter index 1 as the source for dynamic links and starts the activity.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PointsExchangeDLP {

    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // The landing page is started only when the parameters are non-null.
        schemaPart?.let {
            if (it.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }

            val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getMembershipLandingPageActivity(context)
            // The safe call skips the extra when the initializer interface gives no intent.
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(intent)
        }
        // Falls back to the stored source, either "app" or the dynamic-link value, when
        // personalizationSource is null.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("pointsexchange")
        }
        return false
    }
}
