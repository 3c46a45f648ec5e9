/*
 * Requests scratch-and-win details for an order and passes each result to a
 * ScratchWinDetailCollector, which also receives scratchForVoucher to decide its live-data
 * updates.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.scratchwin.ScratchWinRequest

suspend fun OrderTrackingViewModel.collectScratchWinDetail(
    mOrderId: String,
    scratchForVoucher: Boolean,
    paymentType: String?
) {
    orderTrackingStatusUseCase.scratchWinDetail(
        ScratchWinRequest(
        mOrderId,
        scratchForVoucher,
        paymentType
    )
    )
        .collect(ScratchWinDetailCollector(scratchForVoucher, this))
}
