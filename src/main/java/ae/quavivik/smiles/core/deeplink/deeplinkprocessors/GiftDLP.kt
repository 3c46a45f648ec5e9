/*
 * Opens the received-gift screen for links whose schema starts with "gift", passing the gift id
 * and a personalization source as intent extras. The gift id is parameter index 1, and a dynamic
 * link's source is index 2. With fewer than two parameters nothing is opened, but a source is
 * still returned.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object GiftDLP {
    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("gift")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        schemaPart?.let { it ->
            if (it.size > 2 && isFromDynamicLink) {
                source = it[2]
            }

            if (it.size > 1) {
                val giftId = it[1]
                val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getGiftReceivedActivity(context)
                intent?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
                intent?.putExtra("GIFT_ID", giftId)
                context.startActivity(intent)
            }

        }

        return personalizationSource ?: source
    }
}
