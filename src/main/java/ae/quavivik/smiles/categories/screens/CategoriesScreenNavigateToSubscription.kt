/*
 * Opens the subscription screen through ProcessorUtils with the stored Context; the subscription
 * banner passes it as its callback.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import android.content.Context

internal class CategoriesScreenNavigateToSubscription(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        ProcessorUtils.navigateToSmilesSubscription(context)
    }
}
