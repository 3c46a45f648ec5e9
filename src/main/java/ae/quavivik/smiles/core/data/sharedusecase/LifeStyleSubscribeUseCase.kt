/*
 * Wraps the repository's lifestyle subscribe call as a Flow of ResultData in two ways. invoke
 * hands the call to provideFlowResultData. lifestyleSubscribe builds the flow itself: it emits
 * Loading, then one outcome chosen from the response's codes and message, or Exception if the call
 * throws, with the upstream work moved to the IO dispatcher.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeRequest
import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LifeStyleSubscribeUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend operator fun invoke(request: SubscribeRequest): Flow<ResultData<SubscribeResponse>> {
        return provideFlowResultData { dataRepository.lifestyleSubscribeNew(request) }
    }

    suspend fun lifestyleSubscribe(subscribeRequest: SubscribeRequest): Flow<ResultData<SubscribeResponse>> {
        return flow {
            try {
                this.emit(ResultData.Loading())
                // The response may be null, hence the safe calls below. A null response has no
                // responseMessage, so it falls through to Success carrying a null payload.
                val response = dataRepository.lifestyleSubscribeNew(subscribeRequest)

                // Only one of Logout, Success or Failed is emitted.
                if (response?.errorCode != null && response.errorCode == "0000252") {
                    // errorCode is checked before responseCode, and either one matching gives
                    // Logout even when responseMessage is also set.
                    this.emit(ResultData.Logout())
                } else if (response?.responseCode != null && response.responseCode == "0000252") {
                    this.emit(ResultData.Logout())
                } else if (response?.responseMessage == null) {
                    // Success needs a null responseMessage. For example, responseMessage "x" with
                    // neither code matching gives Failed("x").
                    this.emit(ResultData.Success(response))
                } else {
                    this.emit(ResultData.Failed(message = response.responseMessage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Loading has already been emitted by this point, so collectors see Loading
                // followed by Exception.
                this.emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
