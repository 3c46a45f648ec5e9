/*
 * Offers two ways to fetch chat details from the repository. getChatBotDetails emits Loading and
 * then one outcome through a flow on the IO dispatcher. getLiveChatDetails returns a single result
 * directly. Only getLiveChatDetails maps the 0000252 code to Logout. Both treat a null
 * responseMessage as success and a non-null one as failure, and both turn caught exceptions into
 * an Exception result.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetLiveChatUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getChatBotDetails(request: LiveChatRequest): Flow<ResultData<LiveChatResponse>> = flow {
        try {
            emit(ResultData.Loading())
            val response = dataRepository.getChatBotDetailsSuspended(request)
            // There is no Logout check here, so a 0000252 code with a null message is reported as
            // Success; a null response also reaches Success.
            if (response?.responseMessage==null){
                emit(ResultData.Success(response))
            }else{
                emit(ResultData.Failed(message = response.responseMessage))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Not a flow and no dispatcher switch, so it runs in the caller's context and emits no Loading
     * state.
     */
    suspend fun getLiveChatDetails(liveChatRequest: LiveChatRequest): ResultData<LiveChatResponse> {
        return try {
            val response = dataRepository.getLiveChatDetails(liveChatRequest)
            // Either code field equal to 0000252 returns Logout at once, ahead of the message
            // test, so a set message cannot turn it into Failed.
            if (response.errorCode=="0000252") return ResultData.Logout()
            if (response.responseCode=="0000252") return ResultData.Logout()
            if (response.responseMessage==null){
                ResultData.Success(response)
            }else{
                ResultData.Failed(message = response.responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The catch branch's value becomes the function's result, so exceptions are returned
            // to the caller rather than thrown.
            ResultData.Exception(e)
        }
    }
}
