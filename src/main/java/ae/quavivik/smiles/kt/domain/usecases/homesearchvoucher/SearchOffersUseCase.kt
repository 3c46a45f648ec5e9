/*
 * Searches offers through the injected repository and returns the category list response as a
 * ResultData, stamped with the query keyword on success.
 */
package ae.quavivik.smiles.kt.domain.usecases.homesearchvoucher

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.core.models.search.searchoffers.SearchOffersRequest
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class SearchOffersUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun searchOffers(searchOffersRequest: SearchOffersRequest): ResultData<OffersCategoryListResponse> {

        try {

            val response =
                dataRepository.searchOffers(searchOffersRequest)
                 if (response.responseMessage == null) {
                     // The keyword is set only when responseMessage is null; a failed response
                     // keeps whatever keyword it came back with.
                     response.keyword = searchOffersRequest.keyword
                     return ResultData.Success(response)
                 }  else {
                     return ResultData.Failed(null, response.responseMessage)
                 }

        } catch (ex: Exception) {
            // Any Exception from the repository call ends up here, logged and returned as
            // ResultData.Exception.
            ex.printStackTrace()
            return ResultData.Exception(ex)
        }

    }
}
