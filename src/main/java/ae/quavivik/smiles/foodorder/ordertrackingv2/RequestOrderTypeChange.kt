/*
 * Requests an order type change for the given order id and routes each flow result to a
 * ChangeOrderTypeCollector until the flow completes.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.changeordertype.ChangeOrderTypeRequest

suspend fun requestOrderTypeChange(
    orderId: String,
    viewModel: OrderTrackingViewModel,
) {
    val changeOrderTypeRequest = ChangeOrderTypeRequest(orderId)
    viewModel.orderTrackingStatusUseCase.changeOrderType(
        changeOrderTypeRequest
    ).collect(
        ChangeOrderTypeCollector(viewModel)
    )
}
