/*
 * Applies results of the deals-for-you request to the view model's offers section state and its
 * separate offers list. The state holds the section details and the loading flag, while the offers
 * themselves go into _offersList. OffersListCollector also writes that list, so whichever
 * collector succeeds last decides its contents.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DealsForYouCollector(private val viewModel: BaseSectionsViewModel, private val sectionDetails: SectionDetails) :
    FlowCollector<ResultData<DealsForYouResponse>> {
    override suspend fun emit(value: ResultData<DealsForYouResponse>) {
        when (value) {
            is ResultData.Success -> {
                // The list comes from getUMOffers() on the response; if that is null, or data is
                // null, only loading is cleared and the old list stays.
                value.data?.getUMOffers()?.let { offers ->
                    viewModel._offersSectionUIState.update { state: OffersSectionUIState ->
                        state.copy(
                            sectionDetails = sectionDetails,
                            isLoading = false
                        )
                    }

                    // The loading flag drops before the list is replaced; clearing first makes the
                    // list hold exactly this response's offers rather than appending to earlier
                    // ones.
                    viewModel._offersList.clear()
                    viewModel._offersList.addAll(offers)
                } ?: viewModel._offersSectionUIState.update { it.copy(isLoading = false) }
            }

            is ResultData.Failed, is ResultData.Exception -> {
                viewModel._offersSectionUIState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }

            is ResultData.Loading -> {
                viewModel._offersSectionUIState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
            }

            else -> {
                viewModel._offersSectionUIState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
            }
        }
    }
}
