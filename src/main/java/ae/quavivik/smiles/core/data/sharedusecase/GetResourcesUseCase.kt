/*
 * Turns one repository request for resources into a cold flow that emits Loading and then a single
 * outcome: Logout when errorCode or responseCode matches the session code, otherwise Success or
 * Failed, or Exception if anything throws. The body runs on the IO dispatcher through flowOn, and
 * each collection of the flow repeats the request.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetResourcesUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getResources(getResourceRequest: ResourceRequest): Flow<ResultData<ResourceResponse>> =
        flow {
            try {
                var data: ResultData<ResourceResponse>? = null
                emit(ResultData.Loading())
                val resourceResponse = dataRepository.getResources(getResourceRequest)
                // Case-sensitive match, unlike GetSectionsUseCase. Logout is emitted instead of
                // Success or Failed.
                if (resourceResponse.errorCode != null && resourceResponse.errorCode.equals("0000252", false))
                    emit(ResultData.Logout())
                else if (resourceResponse.responseCode != null && resourceResponse.responseCode.equals("0000252", false))
                    emit(ResultData.Logout())
                else {
                    // Success is decided only by responseMessage being null, and any non-null
                    // message is passed through unchanged as the Failed message.
                    if (resourceResponse.responseMessage == null) {
                        data = ResultData.Success(resourceResponse)
                    } else {
                        data = ResultData.Failed(message = resourceResponse.responseMessage)
                    }

                    emit(data)
                }
            } catch (e: Exception) {
                // The repository call sits inside the try, so when it throws, the collector has
                // already seen Loading and then receives an Exception result.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
