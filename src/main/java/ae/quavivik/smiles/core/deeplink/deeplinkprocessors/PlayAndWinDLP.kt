/*
 * Opens the play-and-win screen for Smiles-schema links whose schema starts with "playandwin".
 * matches() resets source to "app". For dynamic links, execute() takes the source from parameter
 * index 1. The launch is gated only on the gamification flag.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PlayAndWinDLP {
    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""


    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String{
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // Parsing affects only the source; unlike the other processors, the launch below does not
        // depend on the parameters being non-null.
        schemaPart?.let {
            if (it.size > 1){
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }
        }

        // When gamification is disabled, nothing is started, but the source is still returned.
        if(SharedPreferencesManager.instance.isGamificationEnabled()) {
            val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getPlayWinActivity(context)
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(intent)
        }
        // Returns personalizationSource, or the stored source when it is null.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("playandwin")
        } else false
    }
}
