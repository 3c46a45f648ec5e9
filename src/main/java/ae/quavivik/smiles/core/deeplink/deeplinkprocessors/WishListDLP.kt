package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

/**
 * Processor for "wishlist" links. Source resets to "app" in matches() and is replaced from index 1
 * only for dynamic links.
 */
object WishListDLP {
    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""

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
            // Parameters only affect the source. Navigation below runs even when the link has no
            // segments.
            if (size > 1) {
                if (isFromDynamicLink) {
                    source = this[1]
                }
            }
        }
        // Home is requested before favourites, and both calls get the same source. Keep this order
        // so favourites is the last screen requested.
        ProcessorUtils.gotoHomeActivity(context, personalizationSource ?: source)
        ProcessorUtils.navigateToFavourites(context, personalizationSource ?: source)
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
                schema.lowercase(Locale.getDefault()).startsWith("wishlist")
        }
        return matches
    }

}
