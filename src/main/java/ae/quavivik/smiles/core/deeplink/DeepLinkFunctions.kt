package ae.quavivik.smiles.core.deeplink

import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import android.content.Context

/*
 * Package-level forms of DeepLinkHelper's entry points, for callers that import them directly.
 */

/** Same as [DeepLinkHelper.handleURLSchema]. */
fun handleURLSchema(
    url: String,
    context: Context?,
    deepLinkInterfaceKt: DeepLinkInterface?,
    fromDynamicLink: Boolean = false,
    personalizationSource: String?,
    mambaClickSource: String? = null
) {
    DeepLinkHelper.handleURLSchema(
        url, context, deepLinkInterfaceKt, fromDynamicLink, personalizationSource, mambaClickSource
    )
}

/** Same as [DeepLinkHelper.openWebPage]. */
fun openWebPage(context: Context?, url: String?) {
    DeepLinkHelper.openWebPage(context, url)
}
