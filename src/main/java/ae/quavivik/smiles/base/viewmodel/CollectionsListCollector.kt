/*
 * Turns each ResultData emission of a collections request into updates of the view model's
 * collections UI state, so a flow can be collected straight into it. Loading sets the flag and
 * every other outcome clears it; only a Success carrying a non-null collections list replaces the
 * list and records this collector's section details.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.collections.CollectionResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.collections.CollectionsUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CollectionsListCollector(
    private val viewModel: BaseSectionsViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails
) : FlowCollector<ResultData<CollectionResponse>> {
    override suspend fun emit(value: ResultData<CollectionResponse>) {
        when (value) {
            is ResultData.Success -> {
                // A Success whose data or collections is null falls to the elvis branch, which
                // only clears loading and keeps whatever list an earlier emission stored.
                value.data?.collections?.let { collections ->
                    viewModel._collectionsUiState.update { state: CollectionsUIState ->
                        state.copy(
                            eventCollectionsList = collections,
                            loading = false,
                            eventsSectionDetails = sectionDetails
                        )
                    }
                } ?: viewModel._collectionsUiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }

            is ResultData.Exception, is ResultData.Failed -> {
                viewModel._collectionsUiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }

            is ResultData.Loading -> {
                // Loading leaves the current list and section details untouched and only raises
                // the flag.
                viewModel._collectionsUiState.update {
                    it.copy(
                        loading = true
                    )
                }
            }

            else -> {
                // Any other ResultData subtype is handled like a failure.
                viewModel._collectionsUiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }
        }
    }

}
