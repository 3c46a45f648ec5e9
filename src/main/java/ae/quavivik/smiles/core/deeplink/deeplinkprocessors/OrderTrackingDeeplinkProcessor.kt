/*
 * Routes order-tracking deep links to the order tracking screen. matches() accepts a Smiles-schema
 * link whose schema starts with "ordertracking", ignoring case, and resets source to "app".
 * execute() then reads the order number, the tracking type and, for dynamic links, a source from
 * the schema parameters, and starts the activity supplied by DeepLinkInitializer. The object keeps
 * its state between calls, so calling matches() first is what resets source; otherwise execute()
 * sees whatever value the previous link left behind.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object OrderTrackingDeeplinkProcessor {

    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    /**
     * Holds "app" after matches(); for a dynamic link with a fourth parameter, execute()
     * overwrites it with that parameter.
     */
    private var source = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let {
            // Index 1 holds the order number, and no activity is started without it; index 2, the
            // tracking type, is optional.
            val orderNumber = if (it.size > 1) it[1] else null
            val type = if (schemaPart!!.size > 2) schemaPart!![2] else null

            if (schemaPart!!.size > 3){
                if (isFromDynamicLink) {
                    source = schemaPart!![3]
                }
            }

            orderNumber?.let {
                // The !! requires deepLinkInitializerInterface to be set whenever an order number
                // is present.
                val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getOrderTrackingActivityV2(context)!!.apply {
                    putExtra("order_number", orderNumber)
                    type?.let {putExtra("tracking_type", type)}
                    putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        personalizationSource ?: source
                    )
                }
                context.startActivity(intent)
            }
        }
        // A non-null personalizationSource always wins; with null and dynamic-link parameters [x,
        // "123", "t", "push"], this returns "push".
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("ordertracking")
        }
        return false
    }
}
