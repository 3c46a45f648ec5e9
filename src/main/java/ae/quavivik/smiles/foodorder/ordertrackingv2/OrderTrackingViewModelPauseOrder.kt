/*
 * Requests a pause for one order and passes each emitted result to a PauseOrderCollector for this
 * view model.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseRequest

suspend fun OrderTrackingViewModel.collectPauseOrder(orderId: String) {
    orderTrackingStatusUseCase.pauseOrder(
        OrderPauseRequest(orderId = orderId)
    ).collect(PauseOrderCollector(this))
}
