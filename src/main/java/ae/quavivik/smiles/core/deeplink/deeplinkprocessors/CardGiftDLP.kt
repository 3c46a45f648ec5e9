/*
 * Handles deep links in the smiles scheme whose schema starts with "cardgift", ignoring case, by
 * opening the special offer subscription screen with the gift code. matches must run first because
 * it resets source to "app" and stores the schema. execute then reads the parameters, may override
 * source for dynamic links, and returns the source it used.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object CardGiftDLP {

    /**
     * Kept between calls on this object. Each matching smiles link resets it to "app", and only a
     * dynamic link with at least three parameters replaces it, using the third one.
     */
    private var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null


    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("cardgift")
        }
        return false
    }

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let { schemaParams ->
            if (schemaParams.size > 2 && isFromDynamicLink) {
                source = schemaParams[2]
            }
            // The gift code is the second parameter. Without it no screen opens, but the source is
            // still returned.
            if (schemaParams.size > 1) {
                val giftCode = schemaParams[1]
                val intent =
                    DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getSpecialOfferSubscriptionActivity(
                        context
                    )
                intent?.putExtra("GIFT_CODE", giftCode)
                intent?.putExtra(
                    "PERSONALIZATION_EVENT_SOURCE",
                    personalizationSource ?: source
                )
                context.startActivity(intent)
            }
        }
        return personalizationSource ?: source
    }

}
