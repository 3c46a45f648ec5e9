package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface

import android.content.Context

import java.util.Locale

/**
 * Processor for "userverify" links. Unlike the others, execute returns nothing, so no source comes
 * back from it.
 */
object UserVerifyLinkProcessor {

    private var schemaPart: Array<String>? = null
    private var schema = ""
    private var source = ""


    /**
     * Executes the deeplink with the help of this infrastructure
     *
     * @param deepLinkInterface           callback that handles the deeplink action within the module
     * @param deeplink                    deeplink to process
     * @param isFromDynamicLink           for analytics
     * @param context                     context that will open the deeplink
     * @param personalizationSource       for analytics
     */
    fun execute(
        deepLinkInterface: DeepLinkInterface?,
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ) {
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        schemaPart?.apply {
            // Both email (index 1) and token (index 2) are required. A link with fewer segments
            // does nothing.
            if (size > 2){
                val userEmail = this[1]
                val token = this[2]
                // Verification is handed to the module's callback. A null interface means the link
                // is consumed with no effect.
                deepLinkInterface?.verifyUserEmail(userEmail, token)
            }
        }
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
                schema.lowercase(Locale.getDefault()).startsWith("userverify")
        }
        return matches
    }

}
