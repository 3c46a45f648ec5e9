/*
 * Wraps a click callback that sends the subscription banner's redirectionUrl to
 * DeepLinkHelper.handleURLSchema with the given activity.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import android.app.Activity

class SubscriptionImageAction1111(
    private val orderDetails: OrderDetails?,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // If orderDetails, subscriptionBannerV2 or redirectionUrl is null, the safe-call chain
        // stops and nothing is opened.
        orderDetails?.subscriptionBannerV2?.redirectionUrl?.let { redirectionUrl ->
            DeepLinkHelper.handleURLSchema(redirectionUrl, activity, null, false, null)
        }
    }
}
