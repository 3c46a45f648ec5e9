/*
 * Handles search deep links. matches accepts an app-scheme link whose schema starts with "search",
 * ignoring case, and resets source to "app". execute then opens the home search screen, so matches
 * must run first.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object SearchDLP {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("search")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        // At least two schema parts are needed: part 1 is the keyword, and part 2 replaces the
        // source only for dynamic links. For example, three parts from a dynamic link give both a
        // keyword and a source, while one part opens nothing but still returns the source.
        if (schemaPart != null && schemaPart!!.size > 1) {
            if (schemaPart!!.size > 2 && isFromDynamicLink) {
                source = schemaPart!![2]
            }
            val query = schemaPart!![1]
            val intent =  DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getHomeSearchActivity(context)
            intent?.putExtra("OFFER_SEARCH_KEYWORD", query)
            intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(intent)
        }

        // A non-null personalizationSource always wins over the stored source, both in the extra
        // and in the return value.
        return personalizationSource ?: source
    }
}
