/*
 * Opens the food order history screen for links whose schema starts with "foodorderhistory".
 * execute makes two checks in order and stops at the first that applies. If "food_platform" is
 * flagged non-eligible, it opens the offers screen; if the stored mambaId is empty, it opens the
 * food home screen. Only when neither applies does it build and start the history intent. source
 * is "app" from matches, or the second parameter of a dynamic link.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object FoodOrderHistoryDLP {

    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("foodorderhistory")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let {
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }

            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                // This path passes source, not personalizationSource.
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
                return@let
            }

            if (SharedPreferencesManager.getInstance().mambaId.isEmpty()) {
                // This screen is opened without any source argument.
                DeepLinkHelper.openFoodOrderHomeScreen(context)
                return@let
            }

            val intent =
                DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getFoodOrderHistoryActivity(context)
            intent!!.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                personalizationSource ?: source
            )
            context.startActivity(intent)
        }
        return personalizationSource ?: source
    }

}
