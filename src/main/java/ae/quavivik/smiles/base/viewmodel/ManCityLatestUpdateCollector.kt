/*
 * Routes results of an ads request into the view model's _manCityLatestUpdateUiState, a
 * TodaysTopOffersUiState. A Success whose data and ads are both non-null stores the ads, the
 * response's addsDelayTime as adsDelayTime and this collector's section details. Any other
 * Success, Failed, Exception or unknown result only clears isLoading, and Loading sets it.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ManCityLatestUpdateCollector(
    private val viewModel: BaseSectionsViewModel,
    private val scope: CoroutineScope,
    private val sectionDetails: SectionDetails
) : FlowCollector<ResultData<GetAdsResponse>> {
    override suspend fun emit(value: ResultData<GetAdsResponse>) {
        when (value) {
            is ResultData.Success -> {
                val data = value.data
                if (data != null) {
                    // This branch and the Loading branch assign a copy of the current value
                    // directly instead of calling update, so the read and the write are two
                    // separate steps rather than one atomic update.
                    data.ads?.let { ads ->
                        viewModel._manCityLatestUpdateUiState.value =
                            viewModel._manCityLatestUpdateUiState.value.copy(
                                data = ads,
                                isLoading = false,
                                adsDelayTime = data.addsDelayTime,
                                sectionDetails = sectionDetails
                            )
                    } ?: viewModel._manCityLatestUpdateUiState.update { state: TodaysTopOffersUiState ->
                        state.copy(
                            isLoading = false
                        )
                    }
                } else {
                    // Null data, like null ads, leaves the previously stored ads and delay time in
                    // place.
                    viewModel._manCityLatestUpdateUiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }

            is ResultData.Exception, is ResultData.Failed -> {
                viewModel._manCityLatestUpdateUiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }

            is ResultData.Loading -> {
                // Previous ads stay in the state; only the flag changes.
                viewModel._manCityLatestUpdateUiState.value =
                    viewModel._manCityLatestUpdateUiState.value.copy(
                        isLoading = true
                    )
            }

            else -> {
                viewModel._manCityLatestUpdateUiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

}
