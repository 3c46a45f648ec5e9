/*
 * Opens a screen for a smiles-scheme deep link whose schema starts with "category", choosing the
 * screen by the numeric category id in the second parameter. matches resets source to "app" and
 * must run before execute. execute may take the source from the fourth parameter of a dynamic
 * link, opens one of three destinations, and returns the personalization source if one was given,
 * otherwise its own source. setSource lets other code replace the stored source between calls.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object CategoryDLP {

    internal var source = ""
    private var schema = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("category")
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

            if (schemaParams.size > 3 && isFromDynamicLink) {
                source = schemaParams[3]
            }
            // A missing or non-numeric id falls back to 9. So "category/abc" opens the categories
            // screen with categoryId 9 instead of throwing.
            val categoryId = if (schemaParams.size > 1) {
                try {
                    schemaParams[1].toInt()
                } catch (ex: NumberFormatException) {
                    ex.printStackTrace()
                    9
                }
            }else 9


            // Id 8 opens the non-eligible offers screen when the preferences flag that feature as
            // non-eligible, and the new bill payment flow otherwise. Every other id opens the
            // categories screen.
            if (categoryId == 8 && SharedPreferencesManager.getInstance().checkNonEligibleFeatures("customized_etisalat_offers")){
                // This branch and the bill payment branch pass the stored source, not
                // personalizationSource, even when one was supplied.
                DeepLinkHelper.openNonEtisalatOffersActivity(context,source)
            }else {
                //BILL_OFFER
                if (categoryId == 8) {
                    DeepLinkHelper.openNewBillPayment(context, true, source)
                } else {
                    val intent =
                        DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getCategoriesActivity(
                            context
                        )
                    intent.putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        personalizationSource ?: source
                    )
                    intent.putExtra("categoryId", categoryId)
                    context.startActivity(intent)
                }
            }
        }
        return personalizationSource ?: source
    }

    fun setSource(source: String) {
        this.source = source
    }
}
