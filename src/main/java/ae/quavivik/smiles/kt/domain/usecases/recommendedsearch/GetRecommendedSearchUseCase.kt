/*
 * Fetches recommended search offers through the repository and maps the reply to a ResultData
 * value. The checks run in a fixed order: the matched error code yields Logout, then a null
 * response message yields Success, and any other message yields Failed. A thrown exception yields
 * ResultData.Exception after its stack trace is printed.
 */
package ae.quavivik.smiles.kt.domain.usecases.recommendedsearch

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchRequest
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchResponse
import ae.quavivik.smiles.network.model.ResultData
import javax.inject.Inject

class GetRecommendedSearchUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun getRecommendedOffers(getRecommendedSearchRequest: GetRecommendedSearchRequest): ResultData<GetRecommendedSearchResponse> {
        try {
            val response = dataRepository.getRecommendedOffers(getRecommendedSearchRequest)
            response.let {
                // Any error code other than the one compared below falls through to the message
                // check.
                it.errorCode?.let { errorCode ->
                    if (errorCode == "0000252") {
                        return ResultData.Logout()
                    }
                }
                return if (it.responseMessage == null) {
                    ResultData.Success(it)
                } else {
                    ResultData.Failed(
                        message = it.responseMessage
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ResultData.Exception(e)
        }
    }
}
