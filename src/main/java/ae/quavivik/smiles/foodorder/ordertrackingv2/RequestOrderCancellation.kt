/*
 * Sends a cancel request for the order and feeds every result into a CancelOrderCollector until
 * the flow completes.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest

suspend fun requestOrderCancellation(
    orderId: String,
    reason: String?,
    viewModel: OrderTrackingViewModel,
) {
    val cancelRequest = OrderCancelRequest(orderId)
    // A null reason skips setting rejectionReason.
    reason?.let { rejectionReason ->
        cancelRequest.rejectionReason = rejectionReason
    }
    viewModel.orderTrackingStatusUseCase.cancelOrder(
        cancelRequest
    ).collect(
        CancelOrderCollector(viewModel)
    )
}
