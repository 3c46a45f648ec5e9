/*
 * Sends a location update through the repository inside a cold Flow on the IO dispatcher. It emits
 * Success when the response has no message, Failed with that message otherwise, and Exception if
 * the call throws.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateLocationUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    suspend fun updateLocation(updateLocationRequest: UpdateLocationRequest?): Flow<ResultData<UpdateLocationResponse>> =
        flow {
            try {
                val response = dataRepository.updateLocation(updateLocationRequest)
                // No status code is checked here, unlike the language use case, so any response
                // without a message counts as success.
                if (response.responseMessage == null) {
                    emit(ResultData.Success(response))
                } else {
                    emit(ResultData.Failed(message = response.responseMessage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
}
