/*
 * Handles links whose schema starts with "livechat" by asking the caller-supplied
 * DeepLinkInterface for live chat details, using the bot type stored in shared preferences. No
 * activity is started here. When deepLinkInterface is null, or no parameter array comes back,
 * nothing happens beyond updating and returning the source.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import android.content.Context
import java.util.Locale

object LiveChatLinkProcessor {

    private var schema: String = ""
    private var source: String = ""
    private var schemaPart: Array<String>? = null

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("livechat")
        }

        return false
    }

    fun execute(
        deepLinkInterface: DeepLinkInterface?,
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        schemaPart?.let {
            if (it.size > 1 && isFromDynamicLink) {
                source = it[1]
            }

            // This runs once per execute call, and only inside the non-null parameter branch.
            deepLinkInterface?.getLiveChatDetails(SharedPreferencesManager.getInstance().smilesLiveChatBotType)
        }

        return personalizationSource ?: source
    }
}
