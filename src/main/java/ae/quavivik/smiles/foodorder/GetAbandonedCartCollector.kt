/*
 * Turns abandoned-cart lookup results into the view model's shared abandoned-cart and tracking UI
 * state. Loading sets the flag, and every other result clears it. Only a success writes the cart,
 * keeping the first abandoned cart or null. It then starts loading the order tracking list, so
 * tracking is fetched after a successful lookup but not after a failure or an exception.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GetAbandonedCartCollector(
    private val viewModel: FoodOrderViewModel
) : FlowCollector<ResultData<GetAbandonedCartResponse>> {

    override suspend fun emit(data: ResultData<GetAbandonedCartResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                val abandonedList = data.data?.abandonedList
                // A null body, a null list and an empty list all set abandonedCart to null, so a
                // cart from an earlier lookup does not linger. A list of two carts keeps only
                // index 0.
                if (!abandonedList.isNullOrEmpty()) {
                    viewModel._abandonedCartAndOrderTrackingUIState.update {
                        it.copy(
                            isLoading = false,
                            abandonedCart = abandonedList[0]
                        )
                    }
                } else {
                    viewModel._abandonedCartAndOrderTrackingUIState.update {
                        it.copy(
                            isLoading = false,
                            abandonedCart = null
                        )
                    }
                }
                viewModel.getOrdersTrackingList()
            }

            is ResultData.Exception -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = false)
                }
            }

            is ResultData.Failed -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                it.copy(isLoading = false)
                }
            }

            else -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
