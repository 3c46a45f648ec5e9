/*
 * Collects the reorder request's result stream and mirrors it onto the view model's screen UI
 * state. The loading spinner turns on while the request runs and turns off once any other result
 * arrives. On success with a non-null body, the response and its status code go to the view
 * model's reOrderSuccess, together with the context and order captured at construction.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse
import ae.quavivik.smiles.network.model.ResultData
import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReOrderFoodCollector(
    private val foodOrderViewModel: FoodOrderViewModel,
    private val context: Context,
    private val order: Order
) : FlowCollector<ResultData<ReOrderResponse>> {

    override suspend fun emit(resultData: ResultData<ReOrderResponse>) {
        when (resultData) {
            is ResultData.Loading -> {
                foodOrderViewModel._screenUiState.update { currentState ->
                    currentState.copy(showLoading = true)
                }
            }

            is ResultData.Success -> {
                foodOrderViewModel._screenUiState.update { currentState ->
                    currentState.copy(showLoading = false)
                }
                // A success with null data only clears the spinner, and reOrderSuccess is not
                // called.
                resultData.data?.let { response ->
                    foodOrderViewModel.reOrderSuccess(
                        context,
                        response.reOrderStatusCode,
                        response,
                        order
                    )
                }
            }

            else -> {
                // Every result that is neither loading nor success also clears the spinner, so the
                // screen does not stay blocked.
                foodOrderViewModel._screenUiState.update { currentState ->
                    currentState.copy(showLoading = false)
                }
            }
        }
    }

}
