/*
 * Collects occasion theme detail results and mirrors each one into the view model's
 * _occasionThemeTopPlaceHolder flow, so the top placeholder shows a loader while loading and the
 * first theme once data arrives. Each branch changes state through update on a copy of the current
 * state, so fields a branch does not set keep their earlier values.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.occasiontheme.OccasionThemeDetailResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.occasiontheme.OccasionThemeTopPlaceHolderUIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OccasionThemeDetailCollector(
    private val viewModel: BaseSectionsViewModel,
    private val sectionDetails: SectionDetails?,

    ) : FlowCollector<ResultData<OccasionThemeDetailResponse?>> {
    override suspend fun emit(it: ResultData<OccasionThemeDetailResponse?>) {
        when (it) {
            is ResultData.Loading -> {
                viewModel._occasionThemeTopPlaceHolder.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // With a null response body only the loader is cleared, so any theme shown earlier
                // stays; with an empty or null thems list, data becomes null.
                it.data?.apply {
                    viewModel._occasionThemeTopPlaceHolder.update {
                        it.copy(
                            isLoading = false,
                            sectionDetails = sectionDetails,
                            data = this.thems
                                ?.firstOrNull()
                        )
                    }
                } ?: viewModel._occasionThemeTopPlaceHolder.update { it.copy(isLoading = false) }


            }

            is ResultData.Exception -> {
                viewModel._occasionThemeTopPlaceHolder.update {
                    it.copy(isLoading = false)
                }
            }

            else -> {
                viewModel._occasionThemeTopPlaceHolder.update {
                    it.copy(isLoading = false)
                }
            }


        }
    }
}
