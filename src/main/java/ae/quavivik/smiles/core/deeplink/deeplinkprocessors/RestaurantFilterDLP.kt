/*
 * Handles restaurant-filter deep links: matches() accepts app-schema links starting with
 * "restaurantfilter", and execute() opens the filtered restaurant list. Params are positional:
 * index 1 is the order type, 2 the filter key, 3 the filter value and, for dynamic links, 4 the
 * source. Eligibility and mambaId checks come first, as in the other restaurant processors. The
 * returned source is the personalization source or, if that is null, the value set by matches() or
 * index 4.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import android.content.Context
import java.util.ArrayList
import java.util.Locale
import org.apache.commons.lang3.StringUtils

object RestaurantFilterDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?, mambaSourceClick: String?): String? {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaContent ->
            if (schemaContent.size > 4 && isFromDynamicLink) {
                // Index 4 is read here as the source; index 3 is the filter value below.
                source = schemaContent[4]
            }
            if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
            } else {
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                    // This call passes no source, so the food order home gets none from this link.
                    DeepLinkHelper.openFoodOrderHomeScreen(context)
                } else if (schemaContent.size > 1) {
                    val orderType = schemaContent[1]
                    val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getFilteredRestaurantListActivity(context)
                    // Unlike the ?. calls elsewhere, !! makes a null intent throw a
                    // NullPointerException here.
                    intent!!.putExtra("extra_order_type", orderType)
                    // Example: params [schema, a, b, c, d] give order type a, filter b with value c,
                    // and for dynamic links source d.
                    if (schemaContent.size >3) {
                        val filterKey = schemaContent[2]
                        val filterValue = schemaContent[3]
                        // Only one Filters entry is built, so a link carries at most one key-value
                        // filter; with exactly three params the key has no value and no list is
                        // sent.
                        val list = ArrayList<Filters>()
                        val filters = Filters()
                        filters.filterKey = filterKey
                        filters.filterValue = filterValue
                        list.add(filters)
                        intent.putParcelableArrayListExtra("SELECTED_CATEGORIES_LIST", list)
                    }
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource?: source)
                    // Put even when mambaSourceClick is null, unlike RestaurantDLP, which skips a
                    // null click source.
                    intent.putExtra("MAMBA_CLICK_SOURCE", mambaSourceClick)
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
            return schema.lowercase(Locale.getDefault()).startsWith("restaurantfilter")
        }
        return false
    }
}
