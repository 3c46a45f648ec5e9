/*
 * Maps order-rating results onto the view model's _orderRatingUIState by copying the current
 * OrderRatingUIState with new flags. Every change goes through update, so each copy is built from
 * the latest value even if other code writes the same state.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.foodorder.abandonedcartandordertracking.OrderRatingUIState
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OrderRatingCollector(
    private val viewModel: OrderTrackingViewModel
): FlowCollector<ResultData<OrderRatingResponse>> {
    override suspend fun emit(value: ResultData<OrderRatingResponse>) {
        // Loading only raises isLoading, and the copy keeps any hasError or isSuccess left from an
        // earlier attempt.
        when (value) {
            is ResultData.Loading -> viewModel._orderRatingUIState.update { s: OrderRatingUIState ->
                s.copy(
                    isLoading = true
                )
            }

            is ResultData.Success -> {
                value.data?.let { data ->
                    if (data.responseMessage == null) {
                        viewModel._orderRatingUIState.update { s: OrderRatingUIState ->
                            s.copy(
                                isLoading = false,
                                orderRatingResponse = data,
                                isSuccess = true
                            )
                        }
                    } else {
                        viewModel._orderRatingUIState.update { s: OrderRatingUIState ->
                            s.copy(
                                isLoading = false,
                                hasError = true
                            )
                        }
                    }
                }
            }

            is ResultData.Exception -> {
                // Exception and Failed both clear isLoading and set hasError, and a null success
                // body changes nothing.
                viewModel._orderRatingUIState.update { s: OrderRatingUIState -> s.copy(isLoading = false, hasError = true) }
            }

            is ResultData.Failed -> {
                viewModel._orderRatingUIState.update { s: OrderRatingUIState -> s.copy(isLoading = false, hasError = true) }
            }

            else -> Unit
        }
    }
}
