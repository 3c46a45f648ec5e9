/*
 * Writes results of an offers category request into the view model's offers section state and its
 * shared _offersList. A Success with a non-null offers list stores the section details, featured
 * offers and offers in the state and copies the offers into _offersList. Loading raises isLoading
 * and any other result lowers it, and DealsForYouCollector writes the same two targets.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OffersListCollector(
    private val viewModel: BaseSectionsViewModel,
    private val sectionDetails: SectionDetails
) :
    FlowCollector<ResultData<OffersCategoryListResponse>> {
    override suspend fun emit(value: ResultData<OffersCategoryListResponse>) {
        when (value) {
            is ResultData.Success -> {
                // Without an offers list the featured offers are not stored either, even if the
                // response has them; only loading is cleared.
                value.data?.offers?.let { offers ->
                    viewModel._offersSectionUIState.update { state: OffersSectionUIState ->
                        state.copy(
                            sectionDetails = sectionDetails,
                            isLoading = false,
                            featuredOffers = value.data?.featuredOffers,
                            offers = value.data?.offers
                        )
                    }

                    // The list is cleared and then refilled so it matches the offers just stored
                    // in the state; for example, 3 old and 5 new offers leave exactly the 5 new
                    // ones.
                    viewModel._offersList.clear()
                    viewModel._offersList
                        .addAll(offers)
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
