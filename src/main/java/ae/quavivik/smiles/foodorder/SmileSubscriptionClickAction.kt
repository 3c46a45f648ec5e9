/*
 * Turns a subscription banner tap into a call to ProcessorUtils.navigateToSmilesSubscription with
 * the held context.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils

import android.content.Context

internal class SmileSubscriptionClickAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        ProcessorUtils.navigateToSmilesSubscription(context)
    }
}
