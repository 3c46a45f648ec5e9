/*
 * Routes links whose schema starts with "orderfood" to the food ordering home screen, or to an
 * offers screen when shared preferences flag "food_platform" as non-eligible. matches resets
 * source to "app". execute may then take source from the second parameter of a dynamic link, so
 * matches must run before execute.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object FoodOrderDLP {


    /**
     * These object-level fields keep their values from one link to the next until matches resets
     * source to "app".
     */
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            // The prefix is compared after lowercasing, so "OrderFood" also matches.
            return schema.lowercase(Locale.getDefault()).startsWith("orderfood")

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
                DeepLinkHelper.openNonEtisalatOffersActivity(context, personalizationSource ?: source)
                return@let
            }

            DeepLinkHelper.openFoodOrderHomeScreen(context, personalizationSource ?: source)

        }

        return personalizationSource ?: source
    }
}
