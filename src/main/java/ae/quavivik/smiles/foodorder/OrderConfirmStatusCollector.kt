/*
 * Turns each ResultData emission of an order-confirmation status request into updates of the view
 * model's order-confirm UI state. Loading sets isLoading, a usable Success stores the response and
 * an unusable one flags an error. After a stored response it may also ask the view model for live
 * chat, so this collector both writes shared state and starts a further request.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * orderConfirmStatus decides whether live chat is requested, and orderId is passed to that request
 * unchanged.
 */
internal class OrderConfirmStatusCollector(
    private val viewModel: FoodOrderViewModel,
    private val orderConfirmStatus: Boolean,
    private val orderId: String,
) : FlowCollector<ResultData<OrderConfirmStatusResponse>> {

    override suspend fun emit(data: ResultData<OrderConfirmStatusResponse>) {
        when (data) {
            is ResultData.Loading -> {
                // update applies the copy to the current state, so every field except isLoading
                // keeps its earlier value.
                viewModel._orderConfirmUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // A null body, or a response with a non-null responseMessage, is never stored and
                // ends loading with an error.
                val response = data.data
                if (response != null && response.responseMessage == null) {
                    viewModel._orderConfirmUIState.update {
                        it.copy(
                            orderConfirmStatusResponse = response,
                            isLoading = false,
                        )
                    }
                    // Live chat is requested only when orderConfirmStatus is false, and the order
                    // number is null when orderDetails is missing.
                    if (!orderConfirmStatus) {
                        viewModel.getLiveChat(
                            orderId,
                            response.orderDetails?.orderNumber,
                            SharedPreferencesManager.getInstance().foodLiveChatBotType
                        )
                    }
                } else {
                    viewModel._orderConfirmUIState.update {
                        it.copy(isLoading = false, hasError = true)
                    }
                }
            }

            else -> {
                // Every result other than Loading and Success ends loading with the error flag
                // set.
                viewModel._orderConfirmUIState.update {
                    it.copy(isLoading = false, hasError = true)
                }
            }
        }
    }
}
