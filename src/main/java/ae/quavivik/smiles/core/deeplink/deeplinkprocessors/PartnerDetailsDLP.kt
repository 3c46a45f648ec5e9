/*
 * Opens the partner details screen for Smiles-schema deep links whose schema starts with
 * "partnerdetails", ignoring case. matches() must run first, because it resets the shared source
 * field to "app". execute() takes the partner code from parameter index 1, and for dynamic links
 * takes the source from index 2. It then starts the activity supplied by DeepLinkInitializer and
 * returns the event source it attached to the intent.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PartnerDetailsDLP {
    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource:String?): String{
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let {
            // A missing partner code skips the launch, but the source is still returned.
            val partnerCode = if (schemaPart!!.size > 1) schemaPart!![1] else null

            if (schemaPart!!.size > 2){
                if (isFromDynamicLink){
                    // Only dynamic links may override the "app" source; for other links, index 2
                    // is ignored.
                    source = schemaPart!![2]
                }
            }
            partnerCode?.let {
                val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getPartnerDetailsActivity(context)!!.apply {
                    putExtra("PARTNER_CODE", partnerCode)
                    putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        personalizationSource ?: source
                    )
                }
                context.startActivity(intent)
            }
        }
        // Returns personalizationSource when it is non-null, otherwise the source stored in the
        // object.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("partnerdetails")
        } else false
    }
}
