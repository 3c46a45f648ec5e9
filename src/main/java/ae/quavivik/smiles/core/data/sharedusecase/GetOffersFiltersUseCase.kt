/*
 * Wraps the repository's offers filters request in a Flow of ResultData run on Dispatchers.IO. It
 * emits Loading first and then exactly one of Logout, Success, Failed or Exception.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersRequest
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.GetOffersFiltersResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOffersFiltersUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getOffersFiltersList(
        getOffersFiltersRequest: GetOffersFiltersRequest
    ): Flow<ResultData<GetOffersFiltersResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                val response = dataRepository.getOffersFiltersList(getOffersFiltersRequest)
                // The response is read through safe calls. A null response fails both "0000252"
                // checks and passes the responseMessage null check, so it is emitted as Success
                // holding null.
                if (response?.errorCode == "0000252")
                    emit(ResultData.Logout())
                else if (response?.responseCode == "0000252")
                    emit(
                        ResultData.Logout()
                    )
                else {
                    val data = if (response?.responseMessage == null) {
                        ResultData.Success(response)
                    } else {
                        // Reaching this branch means response?.responseMessage was non-null, so
                        // response is non-null here and the plain access compiles.
                        ResultData.Failed(message = response.responseMessage)
                    }
                    emit(data)
                }
            } catch (exception: Exception) {
                // A repository exception ends the flow with an Exception value instead of failing
                // the collector, and the stack trace is only printed.
                exception.printStackTrace()
                emit(ResultData.Exception(exception))
            }
        }.flowOn(Dispatchers.IO)
    }

}
