/*
 * Opens the play-and-win screen on its badges tab (index 1) for smiles-scheme links whose schema
 * starts with "badges", but only while gamification is enabled. As in the other processors,
 * matches sets source to "app" and execute may replace it from the link, and the value stays in
 * the object between calls.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object BadgesDLP {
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

        // With gamification off nothing is opened, yet the source is still returned.
        if (SharedPreferencesManager.getInstance().isGamificationEnabled()) {
            val intent =
                DeepLinkInitializer.instance.deepLinkInitializerInterface?.getPlayWinActivity(
                    context
                )
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            // Tab 1 is used here; BingoDLP opens the same screen with 0.
            intent?.putExtra("TAB_INDEX_KEY", 1)
            context.startActivity(intent)
        }

        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("badges")
        } else {
            return false
        }
    }
}
