/*
 * Opens the notification screen for notificationcenter deep links. It tags the screen with the
 * caller's personalization source or, failing that, the source that matches set and that execute
 * may override from element 1 on dynamic links.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object NotificationCenterDPL {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault())
                .startsWith("notificationcenter")
        }
        return false
    }

    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context,personalizationSource: String?): String {

        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)

        // The parameters only affect the source; the screen is launched below even when no
        // parameters were parsed.
        if (schemaPart != null) {
            if (schemaPart!!.size > 1 && isFromDynamicLink) {
                source = schemaPart!![1]
            }
        }

        val intent = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getNotificationActivity(context)
        intent?.putExtra("PERSONALIZATION_EVENT_SOURCE",personalizationSource ?: source)
        context.startActivity(intent)

        return personalizationSource ?: source
    }
}
