/*
 * Opens the categories screen with a theme id for deep links whose schema starts with theme.
 * Before that, matches resets the shared source to app, and the caller's personalization source
 * takes precedence over it.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object OccasionThemeDLP {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            // This prefix test also accepts themecategory schemas, so which of the two processors
            // handles those depends on the order in which the caller tries them.
            return schema.lowercase(Locale.getDefault()).startsWith("theme")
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

        if (schemaPart != null) {

            // Unlike the category variant, no source is read from the link. themeId is sent even
            // as -1 when element 1 is missing or not a number.
            val themeId = if (schemaPart!!.size > 1) {
                try {
                    schemaPart!![1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1
                }
            } else {
                -1
            }

            DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.let {
                val intent = it.getCategoriesActivity(context)
                intent?.let { intent ->
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
                    intent.putExtra("themeId", themeId)
                    context.startActivity(intent)
                }
            }
        }
        return personalizationSource ?: source
    }
}
