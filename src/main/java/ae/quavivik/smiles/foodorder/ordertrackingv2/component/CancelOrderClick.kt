/*
 * Click callback with no arguments. It sends a CancelOrder event to the view model, and the reason
 * argument is always an empty string.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIEvents
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel

class CancelOrderClick(private val viewModel: OrderTrackingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUIEvent(OrderTrackingUIEvents.CancelOrder(""))
    }
}
