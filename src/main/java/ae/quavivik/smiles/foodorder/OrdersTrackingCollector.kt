/*
 * Maps emissions of an order-tracking details request onto the view model's abandoned-cart and
 * order-tracking UI state. It toggles isLoading and, when a non-empty list arrives, replaces the
 * tracking list.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.ordertrackingbanner.OrderTrackingDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OrdersTrackingCollector(
    private val viewModel: FoodOrderViewModel,
) : FlowCollector<ResultData<OrderTrackingDetailsResponse>> {

    override suspend fun emit(data: ResultData<OrderTrackingDetailsResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // A null or empty list only clears isLoading and keeps any earlier tracking
                // details.
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    // Loading is cleared first, so a Success without usable data still leaves
                    // isLoading false.
                    it.copy(isLoading = false)
                }
                data.data?.orderTrackingDetails?.let { trackingData ->
                    if (trackingData.isNotEmpty()) {
                        // A non-empty list replaces orderTrackingList as a whole, with no merging
                        // of earlier entries.
                        viewModel._abandonedCartAndOrderTrackingUIState.update {
                            it.copy(orderTrackingList = trackingData, isLoading = false)
                        }
                    }
                }
            }

            else -> {
                // Other results only clear isLoading; no error is recorded, unlike in the
                // order-confirm and rating collectors.
                viewModel._abandonedCartAndOrderTrackingUIState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
