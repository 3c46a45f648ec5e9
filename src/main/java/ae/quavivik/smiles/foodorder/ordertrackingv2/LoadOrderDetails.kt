/*
 * Requests the details of one order and passes every emitted result to OrderDetailsCollector,
 * which updates the view model's order-details state.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsRequest

internal suspend fun OrderTrackingViewModel.loadOrderDetails(currentOrderId: String) {
    orderTrackingStatusUseCase.orderDetails(OrderDetailsRequest(currentOrderId)).collect(
        OrderDetailsCollector(this)
    )
}
