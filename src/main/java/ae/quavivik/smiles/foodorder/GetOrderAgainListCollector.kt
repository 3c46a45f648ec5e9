/*
 * Maps order-history results onto the view model's order-again UI state. Loading sets the flag,
 * and every other result clears it. A success with a body replaces the shown orders and attaches
 * the section details this collector was built with. It also carries the response's event name, so
 * the state records which section and event the list belongs to.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GetOrderAgainListCollector(
    private val viewModel: FoodOrderViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails
) : FlowCollector<ResultData<OrderHistoryResponse>> {

    override suspend fun emit(data: ResultData<OrderHistoryResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._orderAgainUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // A success without a body only stops loading, leaving the earlier orders, section
                // details and event name in place.
                if (data.data != null) {
                    data.data?.let { response ->
                        viewModel._orderAgainUIState.update {
                            it.copy(
                                isLoading = false,
                                data = response.orderOldList.orEmpty(),
                                sectionDetails = sectionDetails,
                                eventName = data.data?.eventName
                            )
                        }
                    }
                } else {
                    viewModel._orderAgainUIState.update {
                        it.copy(isLoading = false)
                    }
                }
            }

            is ResultData.Exception -> {
                viewModel._orderAgainUIState.update {
                    it.copy(isLoading = false)
                }
            }

            is ResultData.Failed -> {
                viewModel._orderAgainUIState.update {
                    it.copy(isLoading = false)
                }
            }

            else -> {
                viewModel._orderAgainUIState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
