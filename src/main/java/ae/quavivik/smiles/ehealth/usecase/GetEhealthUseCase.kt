/*
 * Wraps one repository call for an eHealth request in a cold Flow run on Dispatchers.IO, emitting
 * Loading first and then one outcome: Logout, Success, Failed or Exception.
 */
package ae.quavivik.smiles.ehealth.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.ehealth.EHealthRequest
import ae.quavivik.smiles.core.models.ehealth.EHealthResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetEhealthUseCase(private val dataRepository: DataRepository) {

    suspend fun getEHealth(eHealthRequest: EHealthRequest): Flow<ResultData<EHealthResponse>>
    = flow {
        try {
            emit(ResultData.Loading())
            val response = dataRepository.getEHealth(eHealthRequest)

            // errorCode is checked before responseCode, and a match on either emits Logout; only
            // when neither matches does a null responseMessage count as success.
            if (response.errorCode == "0000252")
                emit(ResultData.Logout())

            else if (response.responseCode == "0000252") {
                emit(ResultData.Logout())
            }
            else if (response.responseMessage == null)
                emit(ResultData.Success(response))
            else
                emit(ResultData.Failed(message = response.responseMessage))

        } catch (ex: Exception) {
            // Repository failures are logged and emitted as an Exception result.
            ex.printStackTrace()
            emit(ResultData.Exception(ex))
        }
    }.flowOn(Dispatchers.IO)

}
