/*
 * Handles Smiles-schema links whose schema starts with "pickupfood". execute() picks between two
 * DeepLinkHelper screens based on a stored feature flag. matches() resets source to "app", and
 * execute() replaces it with parameter index 1 for dynamic links.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PickupFoodDLP {

    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // Neither screen opens if the parameters are null; only the source is returned.
        schemaPart?.let {
            if (it.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }

            // When "food_platform" is listed as non-eligible, the user is sent to an alternative
            // offers screen instead of the pickup food home screen.
            if (SharedPreferencesManager.instance.checkNonEligibleFeatures("food_platform")) {
                DeepLinkHelper.openNonEtisalatOffersActivity(context, personalizationSource ?: source)
            } else {
                DeepLinkHelper.openPickupFoodHomeScreen(context, personalizationSource ?: source)
            }
        }
        // The same source value is passed to whichever screen opened, and then returned.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("pickupfood")
        }
        return false
    }
}
