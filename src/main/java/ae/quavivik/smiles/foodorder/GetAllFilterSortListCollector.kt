/*
 * Feeds sorting-list results into the view model's filter-sort UI state. The loading flag is on
 * for Loading and off for every other result.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GetAllFilterSortListCollector(
    private val viewModel: FoodOrderViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ResultData<SortingListResponse>> {

    override suspend fun emit(data: ResultData<SortingListResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._filterSortUiState.update { it.copy(isLoading = true) }
            }

            is ResultData.Success -> {
                // Only a success with a body replaces the list, using an empty list when the body
                // has no sorting list. A success without a body keeps the earlier list and only
                // stops loading.
                if (data.data != null) {
                    viewModel._filterSortUiState.update {
                        it.copy(
                            isLoading = false,
                            data = data.data?.sortingList ?: emptyList()
                        )
                    }
                } else {
                    viewModel._filterSortUiState.update { it.copy(isLoading = false) }
                }
            }

            else -> {
                viewModel._filterSortUiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
