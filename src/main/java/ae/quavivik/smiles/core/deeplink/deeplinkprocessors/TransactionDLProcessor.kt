package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper

import android.content.Context

import java.util.Locale

/**
 * Processor for "transaction" links. Source resets to "app" in matches() and is replaced from
 * index 1 only for dynamic links.
 */
object TransactionDLProcessor {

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
        // apply is called on a nullable value, so this block runs even without parameters. The
        // transactions screen opens whether or not the link has segments.
        schemaPart.apply {
            // The null check is needed here because apply, unlike ?.apply, does not skip a null
            // array.
            if (this != null && this.size > 1 && isFromDynamicLink) {
                source = this[1]
            }
           val transactionsActivity = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.getTransactionsActivity(context)
            transactionsActivity?.putExtra(
                "PERSONALIZATION_EVENT_SOURCE",
                personalizationSource ?: source
            )
            context.startActivity(transactionsActivity)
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
                schema.lowercase(Locale.getDefault()).startsWith("transaction")
        }
        return matches
    }

}
