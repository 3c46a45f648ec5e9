/*
 * Exposes the repository's top brands list call as a cold Flow of ResultData. It emits Loading,
 * then one result derived from the response's code fields and responseMessage, or Exception when
 * the call throws. The request runs only on collection, on the IO dispatcher set by flowOn.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.topbrands.TopBrandsRequest
import ae.quavivik.smiles.core.models.topbrands.TopBrandsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTopBrandsListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getTopBrandsList(topBrandsRequest: TopBrandsRequest): Flow<ResultData<TopBrandsResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                var response = dataRepository.getTopBrandsList(topBrandsRequest)
                // "0000252" in either code field signals a logout; only one of Logout, Success or
                // Failed is emitted.
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // Success requires a null responseMessage and carries the full response. Any
                    // message present yields Failed with that text, for example Failed(message =
                    // "x") when the message is "x".
                    val data = if (response.responseMessage == null) ResultData.Success(
                        response
                    ) else ResultData.Failed(
                        message = response.responseMessage
                    )
                    emit(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The stack trace is printed and the exception is emitted as the last value, so
                // collectors handle it like any other state.
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
