/*
 * Opens the become-partner screen for smiles-scheme links whose schema starts with
 * "becomepartner". The screen is started whenever the schema parts are not null, even with a
 * single part; source then keeps the "app" value set by matches, or whatever an earlier call left.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object BecomePartnerLinkProcessor {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun execute(deeplink: String, isFromDynamicLink: Boolean , context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        // With null parts no screen opens and the stored source is returned unchanged.
        if (schemaPart != null) {
            if (schemaPart!!.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }
            val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getBecomePartnerActivity(context)
            intent!!.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(intent)
        }

        return personalizationSource ?: source
    }

    /**
     * Writes source and schema as a side effect, so calling it before execute resets source to
     * "app".
     */
    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("becomepartner")
        } else {
            return false
        }
    }
}
