package ae.quavivik.smiles.core.deeplink.deeplinkprocessors

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.deeplink.helper.SchemaHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

object IxtaTroDeeplinkProcessor {

    private var schemaPart: Array<String>? = null
    /**
     * Set only when the second link part is "singlestore" in any case, and forwarded as the last
     * argument to initIxtaTro.
     */
    private var isSingleStore = false
    private var schema: String = ""
    private var source: String = ""

    fun execute(
        deepLinkInterface: DeepLinkInterface?,
        deeplink: String,
        isFromDynamicLink: Boolean,
        context: Context,
        personalizationSource: String?
    ): String {
        // Cleared up front so a flag from an earlier single-store link cannot carry into this one.
        isSingleStore = false
        var deepLink = ""
        schemaPart = SchemaHelper.getParamsFromSchema(deeplink)
        // Guest users in an activity get the guest login sheet instead of any navigation; for any
        // other Context type this check is skipped.
        if (context is AppCompatActivity && SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
            val deepLinkInitializerInterface =
                DeepLinkInitializer.instance.deepLinkInitializerInterface
            val bottomSheet =
                deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
            // Showing only when not already added avoids a second show of the same fragment
            // instance; a destroyed or finishing activity gets no sheet at all.
            if (!bottomSheet.isAdded) {
                if (!context.isDestroyed && !context.isFinishing) bottomSheet.show(
                    context.supportFragmentManager,
                    bottomSheet.javaClass.simpleName
                )
            }
            // Returns before any parsing, so source is whatever matches left, normally "app".
            return if (personalizationSource != null) personalizationSource!! else source
        }
        // When "ixtatro_platform" is a non-eligible feature, the user gets the non-eligible
        // offers screen with the parsed source. personalizationSource is not used on this path.
        if (SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("ixtatro_platform")
        ) {
            DeepLinkHelper.openNonEtisalatOffersActivity(context, source)
        } else {
            val index = schema.lowercase(Locale.getDefault()).indexOf("ixtatro://")
            if (schema.contains("ixtatro://")) {
                if (isFromDynamicLink)
                    // Nested ixtatro links fix the source to "ixtatro" or "app" and ignore the
                    // parts.
                    source = "ixtatro"
                else
                    source = "app"
                deepLink = schema.substring(index)
                deepLink = "https://smiles://exy-too-trana//$deepLink"
            } else {
                schemaPart?.let { schemaParts ->
                    if (schemaParts.size > 1) {
                        if (isFromDynamicLink) {
                            source = schemaParts[1]
                        }
                        // A single-store link shifts the source to the third part, e.g. [p,
                        // singlestore, push] from a dynamic link gives "push" and sets the flag.
                        if (schemaParts.size > 1 && schemaParts[1].equals(
                                "singlestore",
                                ignoreCase = true
                            )
                        ) {
                            isSingleStore = true
                            if (schemaParts.size > 2) {
                                if (isFromDynamicLink) {
                                    source = schemaParts[2]
                                }
                            }
                        }
                    }
                }
            }
            // deepLink stays empty unless a nested ixtatro link was found. The raw deeplink is
            // always passed alongside it.
            deepLinkInterface?.initIxtaTro(
                context,
                deepLinkInterface,
                !isFromDynamicLink,
                "",
                deepLink,
                deeplink,
                if (personalizationSource != null) personalizationSource else source,
                isSingleStore
            )
        }
        // Every non-guest path returns the personalization source if given, else the source chosen
        // above, even on the non-eligible path where only source was sent.
        return if (personalizationSource != null) personalizationSource!! else source
    }

    fun matches(deeplink: String): Boolean {
        return if (SchemaHelper.isSmilesSchema(deeplink)) {
            source = "app"
            schema = SchemaHelper.getSchema(deeplink)
            // Uses contains rather than startsWith, so the marker may appear anywhere in the
            // schema, including inside a nested link.
            schema.lowercase(Locale.getDefault()).contains("ixtatro")
        } else {
            false
        }
    }

}
