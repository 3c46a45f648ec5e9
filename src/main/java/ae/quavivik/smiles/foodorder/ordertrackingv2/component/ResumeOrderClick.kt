/*
 * Click callback that sends a ResumeOrder event to the view model with an empty string argument.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingUIEvents
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel

class ResumeOrderClick(private val viewModel: OrderTrackingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUIEvent(OrderTrackingUIEvents.ResumeOrder(""))
    }
}
