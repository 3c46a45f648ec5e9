/*
 * Handles puzzle-result deep links: matches() accepts an app-schema link whose schema starts with
 * "puzzleresult", and execute() opens the raffle results screen when gamification is enabled, then
 * returns the event source. Both calls share the object's fields, so matches() should run first;
 * it resets source to "app", which execute() keeps unless a dynamic link carries a second param.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PuzzleResultDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 1 && isFromDynamicLink) {
                // With two or more params, e.g. [x, promo], a dynamic link sets source to "promo";
                // any other link keeps whatever an earlier call left in source.
                source = schemaContent[1]
            }
        }
        if (SharedPreferencesManager.getInstance().isGamificationEnabled) {
            val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getRaffleResultsActivity(context)
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
            context.startActivity(intent)
        }
        // Returns the caller's personalization source when given, else source, whether or not a
        // screen was opened.
        return personalizationSource?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("puzzleresult")
        }
        return false
    }
}
