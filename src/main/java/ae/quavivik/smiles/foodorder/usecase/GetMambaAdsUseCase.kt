/*
 * Turns one repository request for food-screen ads into a cold Flow of ResultData that runs on
 * Dispatchers.IO through flowOn. Each collection emits Loading and then one of Logout, Success,
 * Failed or Exception, depending on the response or a thrown exception.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsRequest
import ae.quavivik.smiles.core.models.mamba.getfoodscreenads.GetFoodScreenAdsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetMambaAdsUseCase @Inject constructor(private val dataRepository: DataRepository) {


    suspend fun getAds(adsRequest: GetFoodScreenAdsRequest): Flow<ResultData<GetFoodScreenAdsResponse>> = flow {
        try {
            emit(ResultData.Loading())
            // The call runs after Loading is emitted, so collectors see Loading while waiting.
            val response = dataRepository.getMambaAds(adsRequest)

            // The code "0000252" in either errorCode or responseCode gives Logout. errorCode is
            // checked first.
            if (response.errorCode != null && response.errorCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else {
                // Success only when responseMessage is null. Any message gives Failed; neither
                // follows a Logout.
                emit(if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(message = response.responseMessage))
            }
        } catch (e: Exception) {
            // An exception from the repository call or from an emit is caught here and ends the
            // flow as one Exception result.
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
