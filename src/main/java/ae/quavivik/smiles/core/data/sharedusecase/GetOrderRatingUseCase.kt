/*
 * Fetches an order's rating through the repository as a cold Flow that runs on Dispatchers.IO. The
 * flow emits Loading, then checks errorCode and responseCode against one code, then emits Success
 * or Failed based on responseMessage. An Exception thrown along the way becomes an Exception
 * result.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import javax.inject.Inject
import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingRequest
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOrderRatingUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Only builds the flow; each collection sends the rating request again.
     */
    suspend fun getOrderRating(orderRatingRequest: OrderRatingRequest): Flow<ResultData<OrderRatingResponse>> =
        flow {
            try {
                emit(ResultData.Loading())
                val response: OrderRatingResponse =
                    dataRepository.getOrderRating(orderRatingRequest)

                // A null errorCode skips this check entirely.
                if (response.errorCode != null) {
                    if (response.errorCode == "0000252") {
                        emit(ResultData.Logout())
                    }
                }

                // responseCode is checked on its own, after errorCode, with the same code.
                if (response.responseCode != null) {
                    if (response.responseCode == "0000252") {
                        emit(ResultData.Logout())
                    }
                }


                // A null responseMessage yields Success with the full response; any non-null
                // message yields Failed carrying that message.
                emit(if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(
                    message = response.responseMessage
                ))
            } catch (e: Exception) {
                // The trace goes to standard error before the exception is handed to the
                // collector.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(
            Dispatchers.IO
        )
}
