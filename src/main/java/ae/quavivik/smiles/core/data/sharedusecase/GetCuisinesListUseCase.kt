/*
 * Turns one cuisines-list repository call into a flow that emits Loading first and then one
 * outcome. Because of flowOn, the body runs on Dispatchers.IO rather than on the collector's
 * dispatcher. The code 0000252 in either errorCode or responseCode maps to Logout.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesRequest
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisinesResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCuisinesListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun getCuisinesList(cuisinesRequest: FoodOrderCuisinesRequest)
            : Flow<ResultData<FoodOrderCuisinesResponse>> = flow {
        try {
            emit(ResultData.Loading())
            val cuisinesListResponse = dataRepository.getCuisinesList(cuisinesRequest)
            // Only one of Logout, Success or Failed is emitted.
            if (cuisinesListResponse.errorCode == "0000252") {
                emit(ResultData.Logout())
            } else if (cuisinesListResponse.responseCode == "0000252") {
                emit(ResultData.Logout())
            } else when {
                // Success depends only on responseMessage being null, so any non-null message,
                // even an empty one, becomes Failed carrying that text.
                cuisinesListResponse.responseMessage == null -> {
                    emit(ResultData.Success(cuisinesListResponse))
                }
                else -> {
                    emit(
                        ResultData.Failed(
                            message = cuisinesListResponse.responseMessage,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // The exception is caught inside the flow, so a failing repository call reaches
            // collectors as ResultData.Exception after Loading, not as a thrown error.
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
