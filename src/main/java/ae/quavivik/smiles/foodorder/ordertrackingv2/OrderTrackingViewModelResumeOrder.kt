/*
 * Requests a resume for one order and passes each emitted result to a ResumeOrderCollector bound
 * to this view model.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeRequest

suspend fun OrderTrackingViewModel.collectResumeOrder(orderId: String) {
    orderTrackingStatusUseCase.resumeOrder(
        OrderResumeRequest(orderId = orderId)
    ).collect(ResumeOrderCollector(this))
}
