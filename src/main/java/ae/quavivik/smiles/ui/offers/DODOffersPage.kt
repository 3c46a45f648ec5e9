/*
 * Builds a paged flow of offers by asking a deals use case for each page, attaching the stored
 * device location to every request. getSmilesPagerFlow drives the paging: it calls fetch with a
 * page number, then passes the result to getPageList, which pulls out that page's offers.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedusecase.DealsForYouUseCase
import ae.quavivik.smiles.core.models.home.dealsforyou.DealsForYouRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.paging.getSmilesPagerFlow
import ae.quavivik.smiles.paging.getSmilesPagingConfig

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DODOffersPage @Inject constructor(
    private val dataRepository: DataRepository
) {
    /**
     * An empty stored latitude or longitude is sent as null instead of an empty string, and a null
     * result becomes an empty page through orEmpty.
     */
    fun getDODOffersListPagerPager(getDealsForYouUseCase: DealsForYouUseCase): Flow<PagingData<OfferModel>> =
        getSmilesPagerFlow(
            fetch = { pageNumber, _ ->
                val req = DealsForYouRequest(
                    latitude = dataRepository.sharedPreferencesManager.latitude.ifEmpty { null },
                    longitude = dataRepository.sharedPreferencesManager.longitude.ifEmpty { null },
                    pageNo = pageNumber
                )
                return@getSmilesPagerFlow getDealsForYouUseCase.getDealsForYouResultData(req)
            },
            getPageList = { it?.getUMOffers().orEmpty() },
            pagingConfig = getSmilesPagingConfig(2)
        )
}
