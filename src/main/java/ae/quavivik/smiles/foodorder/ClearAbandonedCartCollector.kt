/*
 * Mirrors a clear-abandoned-cart request into the view model's shared abandoned-cart and tracking
 * UI state. The loading flag is on while the request runs and off for every other result. On
 * success the cached cart is dropped and the cart is fetched again when the server sent a message.
 * A reorder then follows only if both an order and a context were given.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.network.model.ResultData

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ClearAbandonedCartCollector(
    private val viewModel: FoodOrderViewModel,
    private val order: Order?,
    private val context: Context?
) : FlowCollector<ResultData<ClearAbandonedCartResponse>> {

    override suspend fun emit(data: ResultData<ClearAbandonedCartResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(
                        isLoading = false,
                        abandonedCart = null
                    )
                }
                // Only a non-null response message starts the refetch; a success without one just
                // leaves the cart null.
                if (data.data?.responseMessage != null) {
                    viewModel.getAbandonedCart()
                }
                order?.let {
                    context?.let {
                        viewModel.reOrderFood(context, order)
                    }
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
