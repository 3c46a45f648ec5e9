/*
 * Handles restaurant-by-name deep links: matches() accepts app-schema links starting with
 * "restaurantname", and execute() routes on the params. Users flagged non-eligible for
 * "food_platform" get the offers screen from DeepLinkHelper, and users with no mambaId get the
 * food order home. Otherwise, with at least three params, the restaurant details screen opens by
 * name and order type. Source is "app" from matches() unless a dynamic link supplies a fourth
 * param.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import android.content.Intent
import java.util.Locale
import org.apache.commons.lang3.StringUtils

object RestaurantByNameDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 3 && isFromDynamicLink) {
                // Index 3 is the source, so with params [x, name, type, promo] a dynamic link sets
                // source to "promo".
                source = schemaContent[3]
            }
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
            } else {
                // StringUtils.isEmpty treats a null mambaId the same as an empty one.
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                    DeepLinkHelper.openFoodOrderHomeScreen(context)
                } else if (schemaContent.size > 2) {
                    val restaurantName = schemaContent[1]
                    val orderType = schemaContent[2]
                    var intent: Intent? = null
                    intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getRestaurantDetailsActivity(context)
                    intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
                    intent?.putExtra("RESTAURANT_NAME", restaurantName)
                    intent?.putExtra("extra_order_type", orderType)
                    context.startActivity(intent)
                }
            }
        }
        // With a mambaId but three or fewer params, or a null schemaPart, nothing is opened, yet a
        // source is still returned.
        return personalizationSource?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("restaurantname")
        }
        return false
    }
}
