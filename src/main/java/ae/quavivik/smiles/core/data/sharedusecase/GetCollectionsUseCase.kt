/*
 * Fetches collections through the repository as a cold Flow run on Dispatchers.IO: it emits
 * Loading, then one result of Logout, Success or Failed, or Exception if the call throws. Nothing
 * is requested until the flow is collected, and each new collection makes a fresh repository call.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.collections.CollectionRequest
import ae.quavivik.smiles.core.models.collections.CollectionResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getCollections(collectionsRequest: CollectionRequest): Flow<ResultData<CollectionResponse>> {
        return flow {
            try {
                emit(ResultData.Loading())
                // This suspending call runs on the IO dispatcher because flowOn moves the upstream
                // builder there; the collector's context is unaffected.
                val response = dataRepository.getCollections(collectionsRequest)
                // Code 0000252 in either field makes the user log out; only one of Logout, Success
                // or Failed is emitted.
                if (response.errorCode == "0000252" ) {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // Success only when responseMessage is null; any message turns the response
                    // into Failed carrying that message.
                    emit(
                        if (response.responseMessage == null) {
                            ResultData.Success(response)
                        } else {
                            ResultData.Failed(message = response.responseMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                // The stack trace is printed and the exception becomes the last emission, so the
                // flow completes normally instead of failing.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
