/*
 * Loads recommended offers from the repository and turns the reply into one ResultData outcome.
 * When the call fails, the caller gets an Exception result rather than a throw.
 */
package ae.quavivik.smiles.kt.domain.usecases.getrecommendedoffers

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersRequest
import ae.quavivik.smiles.core.models.home.getrecommendedoffers.GetRecommendedOffersResponse
import ae.quavivik.smiles.network.model.ResultData

class GetRecommendedOffersUsecase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getRecommendedOffers(getRecommendedOffersRequest: GetRecommendedOffersRequest): ResultData<GetRecommendedOffersResponse?> {
        return try {
            dataRepository.getRecommendedOffers(getRecommendedOffersRequest).run {
                when {
                    this.errorCode?.equals("0000252") == true ->  ResultData.Logout()
                    // A null responseMessage is the success signal, so the whole reply object is
                    // returned as data. Any non-null message becomes Failed, carrying that text.
                    this.responseMessage == null ->  ResultData.Success(data = this)
                    else -> ResultData.Failed(message = this.responseMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
            ResultData.Exception(exception = e)
        }
    }
}
