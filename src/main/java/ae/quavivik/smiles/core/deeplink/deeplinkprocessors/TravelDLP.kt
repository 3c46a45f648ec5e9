package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface

import android.content.Context

import java.util.Locale

/**
 * Processor for "travel" links. Any schema starting with "travelsection" also matches this prefix,
 * so the order in which processors are tried decides which one handles it.
 */
object TravelDLP {

    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""
    /**
     * Executes the deeplink with the help of this infrastructure
     *
     * @param deeplink                    deeplink to process
     * @param deepLinkInterface           callback that handles the deeplink action within the module
     * @param isFromDynamicLink           for analytics
     * @param context                     context that will open the deeplink
     * @param personalizationSource       for analytics
     * @return String returns the personalization source if given, otherwise the deeplink source
     */
    fun execute(
        deeplink: String,
        deepLinkInterface: DeepLinkInterface?,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.apply {
            // A dynamic-link source sits at index 2, after the partner id.
            if (size > 2 && isFromDynamicLink) {
                source = this[2]
            }
            // Falls back to partner 1 when the id is missing or not a number
            var partnerId = 1
            // A segment of "3" gives partner 3. A missing segment or a value such as "x" keeps
            // partner 1.
            if (size > 1) {
                try {
                    partnerId = this[1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            // Opening the partner is left to the callback. With a null interface nothing opens,
            // but the source is still returned.
            deepLinkInterface?.getTravelPartnerUrl(partnerId)

        }
        return personalizationSource ?: source
    }
    /**
     * check if the deeplink is valid for this processor to execute
     *
     * @param deeplink                    deeplink to check against
     * @return Boolean
     */
    fun matches(deeplink: String): Boolean {
        var matches = false
        if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            matches =
                schema.lowercase(Locale.getDefault()).startsWith("travel")
        }
        return matches
    }
}
