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

/**
 * Each collection of the returned flow repeats the repository request.
 */
class GetResourcesUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getResources(getResourceRequest: ResourceRequest): Flow<ResultData<ResourceResponse>> =
        flow {
            try {
                var data: ResultData<ResourceResponse>? = null
                // Collectors always see Loading before any result.
                emit(ResultData.Loading())
                val resourceResponse = dataRepository.getResources(getResourceRequest)
                if (resourceResponse.errorCode != null) {
                    // Case-sensitive match, unlike GetSectionsUseCase. There is no return after
                    // Logout.
                    if (resourceResponse.errorCode.equals("0000252", false))
                        emit(ResultData.Logout())
                }
                if (resourceResponse.responseCode != null) {
                    if (resourceResponse.responseCode.equals("0000252", false))
                        emit(ResultData.Logout())
                }

                // Any non-null responseMessage means Failed, even when no error code is set.
                if (resourceResponse.responseMessage == null) {
                    data = ResultData.Success(resourceResponse)
                } else {
                    data = ResultData.Failed(message = resourceResponse.responseMessage)
                }

                emit(data)
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
