/*
 * Collects top brands results into the view model's _topBrandsUIState flow. On success it sets the
 * brand list, its event name and the section details, and otherwise it only toggles isLoading.
 * Each branch goes through update on a copy of the current state.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.core.models.topbrands.TopBrandsResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TopBrandsCollector(
    private val viewModel: BaseSectionsViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails?,

    ) : FlowCollector<ResultData<TopBrandsResponse?>> {
    override suspend fun emit(it: ResultData<TopBrandsResponse?>) {
        when (it) {
            is ResultData.Loading -> {
                viewModel._topBrandsUIState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // If the response or its brands list is null, only the loader is cleared and
                // earlier brands remain; an empty brands list is still stored.
                it.data?.brands?.apply {
                    // Inside this lambda, it still means the ResultData because the state
                    // parameter is named, so eventName is read from the same response as the
                    // brands.
                    viewModel._topBrandsUIState.update { state ->
                        state.copy(
                            brands = this,
                            eventName = it.data?.eventName,
                            sectionDetails = sectionDetails,
                            isLoading = false
                        )
                    }
                } ?: run {
                    viewModel._topBrandsUIState.update {
                        it.copy(isLoading = false)
                    }
                }

            }

            is ResultData.Exception -> {
                viewModel._topBrandsUIState.update {
                    it.copy(isLoading = false)
                }
            }

            is ResultData.Failed -> {
                viewModel._topBrandsUIState.update {
                    it.copy(isLoading = false)
                }
            }

            else -> {
                viewModel._topBrandsUIState.update {
                    it.copy(isLoading = false)
                }
            }

        }
    }
}
