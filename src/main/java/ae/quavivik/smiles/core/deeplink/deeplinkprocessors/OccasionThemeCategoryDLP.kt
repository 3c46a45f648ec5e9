/*
 * Opens the categories screen for themecategory deep links, optionally preselecting a category and
 * a theme read from the link. matches resets the shared source to app. execute parses element 1 as
 * the category id and element 2 as the theme id, and overrides the source from element 3 on
 * dynamic links. It then starts the activity with extras only for the ids it could read. The
 * return value is the source it attached.
 */
package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

object OccasionThemeCategoryDLP {
    private var schemaPart: Array<String>? = null
    private var schema: String = ""
    private var source: String = ""

    fun matches(deeplink: String): Boolean {
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            return schema.lowercase(Locale.getDefault()).startsWith("themecategory")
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

            // On dynamic links, element 3 is the source; element 2 is the theme id parsed below.
            if (schemaPart!!.size > 3 && isFromDynamicLink) {
                source = schemaPart!![3]
            }

            // The value -1 marks a missing or non-numeric id. For example, [themecategory, 12,
            // abc] gives categoryId 12 and themeId -1, so only the category extras are sent.
            var categoryId = -1
            if (schemaPart!!.size > 1) {
                categoryId = try {
                    schemaPart!![1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1
                }
            }

            var themeId = -1
            if (schemaPart!!.size > 2) {
                themeId = try {
                    schemaPart!![2].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    -1
                }
            }

            DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.let {
                val intent = it.getCategoriesActivity(context)
                intent?.let { intent ->
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)

                    // isFromCategoryId is sent only together with a real category id.
                    if (categoryId != -1) {
                        intent.putExtra("categoryId", categoryId)
                        intent.putExtra("isFromCategoryId", true)
                    }

                    if (themeId != -1) {
                        intent.putExtra("themeId", themeId)
                    }

                    context.startActivity(intent)
                }
            }
        }
        // This value is returned even if no activity was started.
        return personalizationSource ?: source
    }
}
