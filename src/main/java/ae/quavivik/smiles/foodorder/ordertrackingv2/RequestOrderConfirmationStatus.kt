/*
 * Sends a confirm or decline status for an order and collects the results into an
 * OrderConfirmationStatusCollector, suspending until the flow ends.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest

suspend fun requestOrderConfirmationStatus(
    orderId: String,
    isConfirmed: Boolean,
    model: OrderTrackingViewModel,
) {
    model.orderConfirmStatusUseCase.getOrderConfirmStatus(
        OrderConfirmStatusRequest(
            orderId = orderId,
            // "1" confirms the order, "2" declines it
            orderStatus = if (isConfirmed) {
                "1"
            } else {
                "2"
            }
        )
    ).collect(
        OrderConfirmationStatusCollector(model, isConfirmed)
    )
}
