/*
 * Requests the video tutorial list from DataRepository as a Flow of ResultData that runs on
 * Dispatchers.IO. The flow first emits Loading and then one outcome taken from the response. If
 * the repository call or the checks throw, that outcome is Exception instead.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetVideoTutorialsListUseCase @Inject constructor(
    private val dataRepository: DataRepository,
) {

    suspend fun getVideoTutorial(
        getVideoTutorialRequest: GetVideoTutorialRequest,
    ): Flow<ResultData<GetVideoTutorialResponse>> = flow {

        try {
            emit(ResultData.Loading())
            val response = dataRepository.getVideoTutorialNew(getVideoTutorialRequest)
            // Only one of Logout, Failed or Success is emitted.
            if (response.errorCode == "0000252") {
                emit(ResultData.Logout())
            } else if (response.responseCode == "0000252") {
                emit(ResultData.Logout())
            } else {
                // Any non-null responseMessage counts as failure. Success is emitted only when the
                // message is null.
                emit(response.responseMessage?.let { ResultData.Failed(message = it) } ?: ResultData.Success(
                    response
                ))
            }
        } catch (e: Exception) {
            // Any exception raised after Loading still ends the flow with one Exception emission,
            // so collectors see an outcome after the loading state.
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(
        Dispatchers.IO
    )
}
