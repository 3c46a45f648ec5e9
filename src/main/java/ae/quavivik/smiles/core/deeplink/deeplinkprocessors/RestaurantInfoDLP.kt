/*
 * Handles restaurant-info deep links: matches() accepts app-schema links starting with
 * "restaurantinfo", and execute() opens restaurant details by id and order type. It follows the
 * same route as RestaurantDLP: food_platform non-eligible users go to DeepLinkHelper's offers
 * screen, and users with no mambaId go to the food order home. Only links with at least three
 * params reach the details screen. No click source extra is set here.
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

object RestaurantInfoDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 3 && isFromDynamicLink) {
                // Index 3 overrides source only for dynamic links; other links keep "app" from
                // matches(), or whatever an earlier call left if matches() was not called first.
                source = schemaContent[3]
            }
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
            } else {
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                    DeepLinkHelper.openFoodOrderHomeScreen(context)
                } else if (schemaContent.size > 2) {
                    val restaurantId = schemaContent[1]
                    val orderType = schemaContent[2]
                    var intent: Intent? = null
                    intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getRestaurantDetailsActivity(context)
                    intent?.putExtra("RESTAURANT_ID", restaurantId)
                    intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
                    intent?.putExtra("extra_order_type", orderType)
                    context.startActivity(intent)
                }
            }
        }
        // If schemaPart is null, none of the branches run, and this still returns a source.
        return personalizationSource?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("restaurantinfo")
        }
        return false
    }
}
