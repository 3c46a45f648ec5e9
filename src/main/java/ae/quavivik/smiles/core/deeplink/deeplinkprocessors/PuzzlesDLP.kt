/*
 * Handles puzzles deep links: matches() accepts an app-schema link whose schema starts with
 * "puzzles", and execute() opens the play-and-win screen on tab index 2 when gamification is
 * enabled. Both calls share the object's fields; matches() resets source to "app", and execute()
 * replaces it only for a dynamic link with at least two params, then returns the personalization
 * source or, if that is null, this source.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PuzzlesDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 1 && isFromDynamicLink) {
                source = schemaContent[1]
            }
        }
        if (SharedPreferencesManager.getInstance().isGamificationEnabled) {
            val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getPlayWinActivity(context)
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
            // Tab index 2 is passed as a fixed value, so this link always lands on the same tab of
            // that screen.
            intent?.putExtra("TAB_INDEX_KEY", 2)
            context.startActivity(intent)
        }
        return personalizationSource?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("puzzles")
        }
        return false
    }
}
