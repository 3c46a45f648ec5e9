/*
 * Turns the repository's offers category list request into ResultData values, either as a Flow
 * that emits Loading first or as a single suspended result. Both methods check errorCode, then
 * responseCode, for "0000252" and map a match to Logout. Otherwise a null responseMessage gives
 * Success with the whole response, and anything else gives Failed. Exceptions are printed and
 * returned as ResultData.Exception instead of being thrown.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListRequest
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OffersCategoryListResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOffersCategoryListUseCase @Inject constructor(private val dataRepository: DataRepository) {

    suspend fun getOffersCategoryList(
        offersCategoryListRequest: OffersCategoryListRequest
    ): Flow<ResultData<OffersCategoryListResponse>> {
        // The flow is cold, so the repository is called only when a collector starts, and again on
        // each new collection. flowOn(Dispatchers.IO) moves the request and the emits onto IO
        // while the collector keeps its own dispatcher.
        return flow {
            try {
                emit(ResultData.Loading())
                val response = dataRepository.getOffersCategoryList(offersCategoryListRequest)
                // Only one of Logout, Success or Failed is emitted.
                if (response.errorCode == "0000252")
                    emit(ResultData.Logout())
                else if (response.responseCode == "0000252")
                    emit(
                        ResultData.Logout()
                    )
                else {
                    // Any non-null responseMessage counts as failure.
                    val data = if (response.responseMessage == null)
                        ResultData.Success(response)
                    else
                        ResultData.Failed(message = response.responseMessage)
                    emit(data)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(ResultData.Exception(exception))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same mapping as getOffersCategoryList but has no Loading state, returning one
     * ResultData straight to the caller.
     */
    suspend fun getOffersCategoryListNew(
        offersCategoryListRequest: OffersCategoryListRequest
    ): ResultData<OffersCategoryListResponse> {
        return try {
            val response = dataRepository.getOffersCategoryList(offersCategoryListRequest)
            // The code checks come before the message check, so errorCode "0000252" gives Logout
            // even when responseMessage is set.
            if (response.errorCode == "0000252")
                return ResultData.Logout()
            if (response.responseCode == "0000252")
                return ResultData.Logout()
            val data = if (response.responseMessage == null)
                ResultData.Success(response)
            else
                ResultData.Failed(message = response.responseMessage)

            data
        } catch (exception: Exception) {
            exception.printStackTrace()
            ResultData.Exception(exception)
        }
    }
}
