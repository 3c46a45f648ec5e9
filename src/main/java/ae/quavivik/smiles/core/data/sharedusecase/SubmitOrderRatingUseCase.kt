/*
 * Submits an order rating through the repository inside a cold flow that emits Loading and then
 * one outcome: Logout on a matching code, Success, Failed or Exception. Work runs on the IO
 * dispatcher, and nothing is sent until the flow is collected.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitOrderRatingUseCase  @Inject constructor(private val dataRepository: DataRepository){


    suspend fun submitOrderRating(submitRatingRequest: SubmitRatingRequest): Flow<ResultData<SubmitRatingResponse>> = flow {

        try {
            emit(ResultData.Loading())
            val result = dataRepository.submitOrderRating(submitRatingRequest)
            // A match on errorCode or responseCode emits Logout instead of the result.
            if (result.errorCode?.equals("0000252") == true) {
                emit(ResultData.Logout())
            } else if (result.responseCode?.equals("0000252") == true) {
                emit(ResultData.Logout())
            } else {
                // Unlike the verification email case, status is ignored: a null responseMessage is
                // success and any message is Failed.
                val resultData =
                    if (result.responseMessage == null) ResultData.Success(result) else ResultData.Failed(
                        message = result.responseMessage
                    )

                emit(resultData)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(ResultData.Exception(exception))
        }

    }.flowOn(Dispatchers.IO)
}
