/*
 * Resolves smiles-schema links whose lowercased schema starts with "foodchat" into one of three
 * outcomes, based on stored user preferences. matches resets source to "app" and caches the
 * schema. execute takes the second link part as source for dynamic links. It then shows the
 * non-eligible offers screen when "food_platform" is marked non-eligible, the food order home
 * screen when no mambaId is stored, and otherwise asks the passed interface for live chat details
 * of the stored bot type.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface

import android.content.Context

import java.util.Locale

object FoodChatLinkProcessor {

    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deepLinkInterface: DeepLinkInterface?,
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // A null params array skips all three outcomes, and only the source is returned.
        schemaPart?.let { schemaParts ->
            if (schemaParts.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaParts[1]
                }
            }

            // Eligibility is checked before the mambaId, so a non-eligible user never reaches the
            // order screen or the chat.
            if (SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("food_platform")
            ) {
                DeepLinkHelper.openNonEtisalatOffersActivity(
                    context,
                    if (personalizationSource != null) personalizationSource else source
                )
            } else {
                if (SharedPreferencesManager.getInstance().mambaId.isEmpty()) {
                    DeepLinkHelper.openFoodOrderHomeScreen(
                        context,
                        if (personalizationSource != null) personalizationSource else source
                    )
                } else {
                    // No source is passed on this path, and a null deepLinkInterface makes this
                    // call do nothing.
                    deepLinkInterface?.getLiveChatDetails(SharedPreferencesManager.getInstance().foodLiveChatBotType)
                }
            }
        }

        // The value is returned whichever outcome ran, including the chat path where it was not
        // sent.
        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("foodchat")
        } else {
            false
        }
    }

}
