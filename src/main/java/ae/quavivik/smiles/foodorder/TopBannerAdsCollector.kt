/*
 * Fills the view model's top-offers UI state from a food-screen ads request. It takes the ads of
 * only the first adsDto entry, together with the event name, the delay time and this collector's
 * section details.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TopBannerAdsCollector(
    private val viewModel: FoodOrderViewModel,
    private val sectionDetails: SectionDetails,
) :
    FlowCollector<ResultData<GetFoodScreenAdsResponse>> {

    override suspend fun emit(data: ResultData<GetFoodScreenAdsResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._todaysTopOffersUiState.update {
                    it.copy(isLoading = true)
                }
            }

            is ResultData.Success -> {
                // A fresh list is built per emission, and an empty one is still stored when adsDto
                // is empty or its first entry has no ads.
                val adsList = arrayListOf<AdModel>()
                // A null body skips the update, leaving isLoading as it was, which is true if a
                // Loading emission came first.
                data.data?.let { getSmilesOffersResponse ->
                    getSmilesOffersResponse.adsDto.firstOrNull()?.ads?.let {
                        adsList.addAll(it)
                    }
                    // The response's addsDelayTime is stored as adsDelayTime.
                    viewModel._todaysTopOffersUiState.update {
                        it.copy(
                            data = adsList,
                            eventName = getSmilesOffersResponse.eventName,
                            adsDelayTime = getSmilesOffersResponse.addsDelayTime,
                            sectionDetails = sectionDetails,
                            isLoading = false,
                        )
                    }
                }
            }

            else -> {
                // Other results only end loading, and earlier ads stay in the state.
                viewModel._todaysTopOffersUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
