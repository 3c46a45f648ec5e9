/*
 * Opens the play-and-win screen on tab 0 for smiles-scheme links whose schema starts with "bingo",
 * but only while gamification is enabled. matches stores "app" in source, and execute replaces it
 * with the second schema part when the link came from a dynamic link; the stored value persists in
 * the object between calls.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object BingoDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(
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

        if (SharedPreferencesManager.getInstance().isGamificationEnabled()) {
            val intent =
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getPlayWinActivity(
                    context
                )
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            // The tab index is the only launch difference from BadgesDLP, which passes 1.
            intent?.putExtra("TAB_INDEX_KEY", 0)
            context.startActivity(intent)
        }

        // Returned even when gamification is off and nothing was started.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("bingo")
        } else {
            return false
        }
    }
}
