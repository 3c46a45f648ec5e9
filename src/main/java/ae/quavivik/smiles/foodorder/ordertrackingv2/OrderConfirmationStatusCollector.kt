/*
 * Applies results of the confirm-status request to the view model through
 * setOrderConfirmationStatusState. The isConfirmed flag is fixed when the collector is built and
 * is passed back as confirmStatus alongside the response on success.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

class OrderConfirmationStatusCollector(
    private val viewModel: OrderTrackingViewModel,
    private val isConfirmed: Boolean,
) : FlowCollector<ResultData<OrderConfirmStatusResponse>> {
    override suspend fun emit(value: ResultData<OrderConfirmStatusResponse>) {
        when (value) {
            is ResultData.Loading -> {
                viewModel.setOrderConfirmationStatusState(loading = true)
            }

            is ResultData.Success -> {
                // A success with null data leaves the state untouched, while exceptions and
                // failures both set only the error flag.
                value.data?.let { orderConfirmStatusResponse ->
                    viewModel.setOrderConfirmationStatusState(
                        success = true,
                        confirmStatus = isConfirmed,
                        orderConfirmationResponse = orderConfirmStatusResponse
                    )
                }
            }

            is ResultData.Exception -> {
                viewModel.setOrderConfirmationStatusState(error = true)
            }

            is ResultData.Failed -> {
                viewModel.setOrderConfirmationStatusState(error = true)
            }

            else -> Unit
        }
    }
}
