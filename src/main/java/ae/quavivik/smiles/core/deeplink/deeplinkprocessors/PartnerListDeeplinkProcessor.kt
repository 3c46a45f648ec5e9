/*
 * Opens the subscription partner list screen for Smiles-schema links whose schema starts with
 * "partnerslist" or "partnerlist". matches() resets the stored source to "app". execute() picks up
 * an optional source at parameter index 1 for dynamic links and attaches it to the intent before
 * starting the activity.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import android.content.Context
import java.util.Locale

object PartnerListDeeplinkProcessor {

    private var schema: String = ""
    private var schemaPart: Array<String>? = null
    private var source = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        // The intent is fetched before any parsing, so deepLinkInitializerInterface must be set
        // even when the parameters come back null.
        val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getSmilesSubscriptionPartnerActivity(context)!!

        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // The activity starts only when the parameters are non-null; the source is returned either
        // way.
        schemaPart?.let {
            if (schemaPart!!.size > 1) {
                if (isFromDynamicLink) {
                    source = schemaPart!![1]
                }
            }
            intent.let {
                it.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
                context.startActivity(it)
            }
        }
        return personalizationSource ?: source
    }

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            // Both prefixes are needed, because "partnerslist" does not start with "partnerlist":
            // the two strings differ at the eighth character.
            return schema.lowercase(Locale.getDefault()).startsWith("partnerslist") || schema.lowercase(Locale.getDefault())
                .startsWith("partnerlist")
        }
        return false
    }
}
