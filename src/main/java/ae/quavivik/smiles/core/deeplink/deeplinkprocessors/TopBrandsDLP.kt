package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

/**
 * Processor for "brand" links. Source is readable from outside but written only here.
 */
object TopBrandsDLP {

    private var schemaPart: Array<String>? = null
    private var schema = ""
    /**
     * Reset to "app" by matches(). Links without a dynamic-link source keep that value.
     */
    var source = ""
        private set


    /**
     * Executes the deeplink with the help of this infrastructure
     *
     * @param deeplink                    deeplink to process
     * @param isFromDynamicLink           for analytics
     * @param context                     context that will open the deeplink
     * @param personalizationSource       for analytics
     * @return String returns the personalization source if given, otherwise the deeplink source
     */
    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.apply {
            // Read before the intent is built so a dynamic-link source at index 3 is passed on as
            // the event source.
            if (size > 3 && isFromDynamicLink) {
                source = this[3]
            }
            // Needs brand id and category at indices 1 and 2. With fewer segments no screen is
            // opened, but the source is still returned.
            if (size > 2) {
                val brandId = this[1]
                val brandCategory = this[2]
                val homeOffersActivity =
                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getHomeOffersActivity(
                        context
                    )

                homeOffersActivity.putExtra(
                    "PERSONALIZATION_EVENT_SOURCE",
                    personalizationSource ?: source
                )
                homeOffersActivity.putExtra(
                    "TOP_BRAND_ID",
                    brandId
                )
                // When the first segment contains "theme" in any case, index 2 is sent as
                // "themeId" instead of as a category name.
                if (first().contains("Theme", true)) {
                    homeOffersActivity.putExtra("themeId", brandCategory)
                } else {
                    homeOffersActivity.putExtra(
                        "extra_category_name",
                        brandCategory
                    )
                }

                context.startActivity(homeOffersActivity)
            }
        }
        return personalizationSource ?: source
    }


    /**
     * check if the deeplink is valid for this processor to execute
     *
     * @param deeplink                    deeplink to check against
     * @return Boolean
     */
    fun matches(deeplink: String): Boolean {
        var matches = false
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            matches =
                schema.lowercase(Locale.getDefault()).startsWith("brand")
        }
        return matches
    }

}
