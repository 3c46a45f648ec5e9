/*
 * Wraps one repository ads call in a cold flow that runs on the IO dispatcher and emits Loading
 * first, then exactly one outcome: Logout, Success, Failed or Exception.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.getads.GetAdsResponse
import ae.quavivik.smiles.core.models.home.getads.GetHomeAdsRequest
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetHomeAdsUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getAds(adsRequest: GetHomeAdsRequest): Flow<ResultData<GetAdsResponse>> = flow {

        try {

            emit(ResultData.Loading())


            val response = dataRepository.getHomeAds(adsRequest)

            // Checked before the message test, so 0000252 in errorCode or responseCode yields
            // Logout even when responseMessage is set.
            if (response?.errorCode=="0000252") emit(ResultData.Logout())
            else if (response?.responseCode=="0000252") emit(ResultData.Logout())
            else if (response?.responseMessage==null){
                // A null response also lands here, because responseMessage read through ?. is
                // null, so Success may carry null.
                emit(ResultData.Success(response))
            }else{
                emit(ResultData.Failed(message = response.responseMessage))
            }
        }catch (e: Exception){
            e.printStackTrace()
            // Exceptions from the repository call become an Exception result instead of ending the
            // flow with an error.
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
