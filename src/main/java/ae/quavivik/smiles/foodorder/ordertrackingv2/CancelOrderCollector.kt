/*
 * Turns each result of the order-cancel flow into one setCancelOrderState call, so the view
 * model's cancel state moves from loading to success or error.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

class CancelOrderCollector(private val viewModel: OrderTrackingViewModel) :
    FlowCollector<ResultData<OrderCancelResponse?>> {
    override suspend fun emit(value: ResultData<OrderCancelResponse?>) {
        when (value) {
            is ResultData.Loading -> {
                viewModel.setCancelOrderState(loading = true)
            }

            is ResultData.Success -> {
                // A success without a body calls no setter, so the state set by the loading step
                // stays as it was.
                value.data?.let { cancelOrderResponse ->
                    viewModel.setCancelOrderState(
                        success = true,
                        orderCancelResponse = cancelOrderResponse
                    )
                }
            }

            is ResultData.Exception -> {
                // Exception and Failed both set the same error flag; any other result variant is
                // ignored.
                viewModel.setCancelOrderState(error = true)
            }

            is ResultData.Failed -> {
                viewModel.setCancelOrderState(error = true)
            }

            else -> Unit
        }
    }
}
