package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

/**
 * Processor for "travelsection" links. These names also start with "travel", so TravelDLP must not
 * be tried first for them.
 */
object TravelSectionDLP {

    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""
    /**
     * Executes the deeplink with the help of this infrastructure
     *
     * @param deeplink                    deeplink to process
     * @param isFromDynamicLink           for analytics
     * @param context                     context that will open the deeplink
     * @param personalizationSource       for analytics
     * @return String returns the personalization source if given, otherwise the deeplink source
     */
    fun execute(deeplink: String, isFromDynamicLink: Boolean, context: Context, personalizationSource: String?): String {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // The block runs even when schemaPart is null. The travel screen then opens with the
        // default or personalization source.
        schemaPart.apply {
            // Index 1 is used as the source only for dynamic links. Otherwise the "app" value set
            // by matches() stays.
            if (this != null && this.size > 1 && isFromDynamicLink) {
                source = this[1]
            }
          val  travelSectionActivity = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getTravelActivity(context)
            travelSectionActivity?.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource ?: source)
            context.startActivity(travelSectionActivity)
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
                schema.lowercase(Locale.getDefault()).startsWith("travelsection")
        }
        return matches
    }

}
