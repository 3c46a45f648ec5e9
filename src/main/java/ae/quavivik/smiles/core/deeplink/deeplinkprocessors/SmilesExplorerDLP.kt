/*
 * Opens the smiles explorer screen for app-scheme schemas starting with "explorer",
 * "smilesexplorer" or "platinumtickets". execute reads part 1 as a category id and, for dynamic
 * links, part 2 as the source. It also uses the schema stored by matches to set the
 * platinum-tickets flag, so matches must run on the same link first.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object SmilesExplorerDLP {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""


    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("explorer")
                    || schema.lowercase(Locale.getDefault()).startsWith("smilesexplorer")
                    || schema.lowercase(Locale.getDefault()).startsWith("platinumtickets")
        } else false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        if (schemaPart != null ) {

            if (schemaPart!!.size > 2 && isFromDynamicLink) {
                source = schemaPart!![2]
            }

            // default category when none or an invalid one is given
            var categoryId = 973
            // Example: parts [x, "12"] give category 12, [x, "abc"] keeps 973 after the parse
            // error, and a single part keeps 973.
            if (schemaPart!!.size > 1) {
                try {
                    categoryId = schemaPart!![1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            // The third argument is true only for schemas starting with "platinumtickets", and a
            // non-null personalizationSource replaces the stored source.
            DeepLinkHelper.openSmilesExplorerScreen(context,
                categoryId,
                (schema.lowercase(Locale.getDefault()).startsWith("platinumtickets")),
                personalizationSource ?: source)
        }

        return personalizationSource ?: source
    }
}
