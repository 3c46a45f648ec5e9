/*
 * Handles restaurant deep links by id: matches() accepts app-schema links whose schema starts with
 * "restaurant", which also covers "restaurantname", "restaurantfilter" and "restaurantinfo" links.
 * execute() sends food_platform non-eligible users to DeepLinkHelper's offers screen and users
 * without a mambaId to the food order home with the source. Otherwise it opens restaurant details
 * with the id at index 1 and the order type at index 2. Source starts as "app" from matches() and
 * is replaced by index 3 for dynamic links.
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

object RestaurantDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?, mambaSource: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 3 && isFromDynamicLink) {
                source = schemaContent[3]
            }
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
            } else {
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                    // Unlike the by-name and info processors, this path passes source on to the
                    // food order home.
                    DeepLinkHelper.openFoodOrderHomeScreen(context, source)
                } else if (schemaContent.size > 2) {
                    val restaurantId = schemaContent[1]
                    val orderType = schemaContent[2]
                    var intent: Intent? = null
                    intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getRestaurantDetailsActivity(context)
                    intent?.putExtra("RESTAURANT_ID", restaurantId)
                    intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
                    intent?.putExtra("extra_order_type", orderType)
                    // The click source extra is added only when mambaSource is non-null, so the
                    // details screen finds the key absent rather than null.
                    mambaSource?.let { intent?.putExtra("MAMBA_CLICK_SOURCE", it) }
                    context.startActivity(intent)
                }
            }
        }
        return personalizationSource?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("restaurant")
        }
        return false
    }
}
