/*
 * Callback that takes the reason text and passes it unchanged to the view model as a CancelOrder
 * event. The caller's argument supplies the reason.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIEvents
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel

class CancelOrderReasonSelected(private val viewModel: OrderTrackingViewModel) : (String) -> Unit {
    override fun invoke(reason: String) {
        viewModel.onUIEvent(OrderTrackingUIEvents.CancelOrder(reason))
    }
}
