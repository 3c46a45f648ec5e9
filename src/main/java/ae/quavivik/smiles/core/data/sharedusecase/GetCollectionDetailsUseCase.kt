/*
 * Loads collection details as a cold Flow that emits Loading, then the outcome of one repository
 * call, with the work moved to Dispatchers.IO. Callers must collect it for the request to run, and
 * each new collection repeats the call.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsRequest
import ae.quavivik.smiles.core.models.collectiondetails.CollectionDetailsResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetCollectionDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getCollectionDetails(collectionDetailRequest: CollectionDetailsRequest): Flow<ResultData<CollectionDetailsResponse>> {
        return flow {
            try {
                // Loading goes out before the request so collectors can show progress while the
                // repository call suspends.
                emit(ResultData.Loading())
                val response = dataRepository.getCollectionDetails(collectionDetailRequest)
                // Code 0000252 in either field makes the user log out
                if (response.errorCode == "0000252" ) {
                    emit(ResultData.Logout())
                }
                // This check is separate from the one above, so a response with the code in both
                // fields emits Logout twice.
                if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                }
                // Still reached after any Logout, so the same response then also yields Success or
                // Failed; a non-null responseMessage means Failed.
                emit(
                    if (response.responseMessage == null) {
                        ResultData.Success(response)
                    } else {
                        ResultData.Failed(message = response.responseMessage)
                    }
                )
            } catch (e: Exception) {
                // An Exception thrown by the repository is emitted as ResultData.Exception rather
                // than thrown to the collector.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
