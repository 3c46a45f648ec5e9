/*
 * Opens either a single FAQ detail page or the FAQ list for smiles-schema links whose lowercased
 * schema starts with "faq". matches first resets source to "app" and stores the schema. execute
 * reads the second link part as an id: a positive number selects the details screen with that id
 * and a localized title. A missing part, a non-positive or non-numeric value, or a null params
 * array falls back to the list screen. Every path tags the final intent with the chosen source and
 * starts it.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.R
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context
import android.content.Intent

import java.util.Locale

object FAQDeepLinkProcessor {

    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        // Placeholder that every branch below replaces before the intent is used.
        var intent = Intent()
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // Stays -1 when the part is absent or not an integer, which routes to the list screen.
        var faqId = -1
        schemaPart?.let { schemaParts ->
            if (schemaParts.size > 1) {
                try {
                    // For example "12" gives 12 and the details path, while "0" gives 0 and "abc"
                    // leaves -1, both taking the list path.
                    faqId = schemaParts[1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            if (faqId > 0) {
                // With an id present, the source moves to the third part: parts [p, 12, push] from
                // a dynamic link give source "push".
                if (schemaParts.size > 2) {
                    if (isFromDynamicLink) {
                        source = schemaParts[2]
                    }
                }
                val deepLinkInitializerInterface =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface
                intent = deepLinkInitializerInterface?.getFAQDetailsActivity(context)!!
                intent.putExtra("KEY_FAQ_ID", faqId)
                intent.putExtra(
                    "KEY_FAQ_TITLE",
                    context.getString(R.string.faq)
                )
            } else {
                // Without a valid id, the second part is treated as the source instead, so [p,
                // push] from a dynamic link opens the list with source "push".
                if (schemaParts.size > 1) {
                    if (isFromDynamicLink) {
                        source = schemaParts[1]
                    }
                }
                val deepLinkInitializerInterface =
                    DeepLinkInitializer.instance.deepLinkInitializerInterface
                intent = deepLinkInitializerInterface?.getFAQActivity(context)!!
            }
        } ?: run {
            val deepLinkInitializerInterface =
                DeepLinkInitializer.instance.deepLinkInitializerInterface
            intent = deepLinkInitializerInterface?.getFAQActivity(context)!!
        }
        intent.putExtra(
            "PERSONALIZATION_EVENT_SOURCE",
            if (personalizationSource != null) personalizationSource else source
        )
        context.startActivity(intent)
        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            schema.lowercase(Locale.getDefault()).startsWith("faq")
        } else {
            false
        }
    }

}
