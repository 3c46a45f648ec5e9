/*
 * Loads the offers filter and sort options from the filters request into the view model's filter
 * UI state. A non-null Success stores every subcategory as data and the subcategory types of the
 * first subcategory as allFilters. Loading shows the flag and empties data, and all other results,
 * failures included, only clear the flag.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.offers.OffersFilterUiState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FilterSortListCollector(private val viewModel: BaseSectionsViewModel, private val scope: CoroutineScope) :
    FlowCollector<ResultData<GetOffersFiltersResponse>> {
    override suspend fun emit(value: ResultData<GetOffersFiltersResponse>) {
        when (value) {
            is ResultData.Success -> {
                val data = value.data
                // Null data on Success keeps the previous data and allFilters.
                if (data != null) {
                    // allFilters is rebuilt as a new Compose snapshot state list; with no
                    // subcategories, or a first one without types, it becomes empty. For example,
                    // subcategories [A, B] give A's types only.
                    viewModel._filterOffersSortUiState.update { uiState: OffersFilterUiState ->
                        uiState.copy(
                            isLoading = false,
                            data = data.subCategories ?: emptyList(),
                            allFilters = data.subCategories
                                ?.firstOrNull()
                                ?.subCategoryTypes
                                ?.toMutableStateList() ?: SnapshotStateList(),
                        )
                    }
                } else {
                    viewModel._filterOffersSortUiState.update { uiState ->
                        uiState.copy(
                            isLoading = false
                        )
                    }
                }
            }

            is ResultData.Loading -> {
                // Only data is emptied here; allFilters keeps its old items until the next
                // Success.
                viewModel._filterOffersSortUiState.update { uiState ->
                    uiState.copy(
                        isLoading = true,
                        data = emptyList()
                    )
                }
            }

            else -> {
                viewModel._filterOffersSortUiState.update { uiState ->
                    uiState.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

}
