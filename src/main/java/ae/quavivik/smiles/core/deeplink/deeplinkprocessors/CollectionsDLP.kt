/*
 * Opens the home offers screen for a smiles-scheme deep link whose schema starts with
 * "collection", passing a collection id plus either a theme id or a category name. matches resets
 * source to "app" and must run first. execute may take the source from the fourth parameter of a
 * dynamic link and returns the personalization source if given, otherwise the stored one.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object CollectionsDLP {

    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("collection")
        }
        return false
    }

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        schemaPart?.let {

            if (it.size > 3 && isFromDynamicLink) {
                source = it[3]
            }
            // At least three parameters are needed: the collection id is the second and the theme
            // or category value is the third. With fewer, no screen opens but the source is still
            // returned.
            if (it.size > 2) {
                val collectionId = it[1]
                val third = it[2]
                val intent =
                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getHomeOffersActivity(
                        context
                    )
                intent.putExtra(
                    "PERSONALIZATION_EVENT_SOURCE",
                    personalizationSource ?: source
                )
                intent.putExtra("COLLECTION_ID", collectionId)
                // The first parameter decides what the third one means. If it contains "Theme",
                // ignoring case, the third is sent as themeId; otherwise it is sent as
                // extra_category_name.
                if (it.first().contains("Theme", true)){
                    intent.putExtra("themeId", third)
                }else {
                    intent.putExtra("extra_category_name", third)
                }
                context.startActivity(intent)
            }
        }
        return personalizationSource ?: source
    }

}
