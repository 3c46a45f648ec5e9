/*
 * Wraps the repository's stories call in a cold Flow of ResultData that emits Loading first and
 * then a Logout, Success, Failed or Exception result. Nothing runs until the flow is collected,
 * and flowOn moves the repository call and the emissions onto the IO dispatcher.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.stories.StoriesRequest
import ae.quavivik.smiles.core.models.mamba.stories.StoriesResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStoriesUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getStories(storyRequest: StoriesRequest): Flow<ResultData<StoriesResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                var response = dataRepository.getStories(storyRequest)
                // "0000252" in either code field signals a logout; only one of Logout, Success or
                // Failed is emitted.
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // A null responseMessage is read as success: null gives Success with the whole
                    // response, while any non-null message gives Failed carrying that text.
                    val data = if (response.responseMessage == null) ResultData.Success(
                        response
                    ) else ResultData.Failed(
                        message = response.responseMessage
                    )
                    emit(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any Exception from the repository call or from building the result is printed
                // and then emitted as a value, so the flow does not end with an error.
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
