/*
 * Collects banner ad results and mirrors them into the view model's _todaysTopOffersUiState flow,
 * which gives the top offers carousel its ads, delay time and section details. The Loading branch
 * and the non-null Success branch replace the value with a copy of the current one, while the
 * other branches use update. Both ways keep the fields they do not set.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TopBannerAdsCollector(
    private val viewModel: BaseSectionsViewModel,
    private val sectionDetails: SectionDetails?,
) : FlowCollector<ResultData<GetAdsResponse?>> {
    override suspend fun emit(it: ResultData<GetAdsResponse?>) {
        when (it) {
            is ResultData.Loading -> {
                viewModel._todaysTopOffersUiState.value =
                    viewModel._todaysTopOffersUiState.value.copy(isLoading = true)
            }

            is ResultData.Success -> {
                // Null ads in the response are dropped, so [a, null, b] becomes [a, b]; a null ads
                // list yields empty data, which replaces any earlier ads.
                val ads = arrayListOf<AdModel?>()
                it.data?.apply {
                    this.ads?.let { it1 -> ads.addAll(it1) }
                    viewModel._todaysTopOffersUiState.value =
                        viewModel._todaysTopOffersUiState.value.copy(
                            data = ads.filterNotNull(),
                            adsDelayTime = this.addsDelayTime,
                            sectionDetails = sectionDetails,
                            isLoading = false
                        )

                } ?: viewModel._todaysTopOffersUiState.update { it.copy(isLoading = false) }
            }

            is ResultData.Exception -> {
                viewModel._todaysTopOffersUiState.update {
                    it.copy(isLoading = false)
                }

            }

            is ResultData.Failed -> {
                viewModel._todaysTopOffersUiState.update {
                    it.copy(isLoading = false)
                }
            }


            else -> {
                viewModel._todaysTopOffersUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
