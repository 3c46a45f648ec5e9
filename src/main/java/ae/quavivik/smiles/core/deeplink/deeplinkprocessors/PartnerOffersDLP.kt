/*
 * Opens the partner offers screen for Smiles-schema links whose schema starts with
 * "partneroffers", ignoring case. execute() reads the parameters by position: index 1 is the
 * partner code, which is required; index 2 is the partner name, which is optional; index 3 is the
 * source, used for dynamic links only. matches() must be called before execute() so that the
 * stored source starts out as "app". The return value is the source that was put on the intent.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PartnerOffersDLP {
    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""

    fun execute(deeplink: String, isFromDynamicLink: Boolean,context: Context, personalizationSource: String?): String{
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.let {

            // For example, the parameters [x, "P1"] launch the screen with PARTNER_CODE "P1" and
            // no PARTNER_NAME extra.
            val partnerCode = if (schemaPart!!.size > 1) schemaPart!![1] else null
            val partnerName = if (schemaPart!!.size > 2) schemaPart!![2] else null

            // The source sits at index 3, so it can only be read when both the code and name
            // positions are present.
            if (schemaPart!!.size > 3){
                if (isFromDynamicLink){
                    source = schemaPart!![3]
                }
            }
            partnerCode?.let {
                val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getPartnerOffersActivity(context)!!.apply {
                    putExtra("PARTNER_CODE", partnerCode)
                    partnerName?.let { putExtra("PARTNER_NAME", partnerName)}
                    putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        personalizationSource ?: source
                    )
                }
                context.startActivity(intent)
            }
        }
        // The caller's personalizationSource takes priority over the stored source.
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("partneroffers")
        } else false
    }
}
