/*
 * Fetches an order's confirm status through the repository as a cold Flow that emits Loading first
 * and then a single outcome: Logout, Success, Failed or Exception. Because of flowOn, the whole
 * flow body, including the repository call, runs on Dispatchers.IO whatever dispatcher the
 * collector uses.
 */
package ae.quavivik.smiles.core.data.sharedusecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOrderConfirmStatusUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * Calling this only builds the flow. The request is sent each time the flow is collected, so
     * collecting it twice sends it twice.
     */
    suspend fun getOrderConfirmStatus(orderConfirmStatusRequest: OrderConfirmStatusRequest): Flow<ResultData<OrderConfirmStatusResponse>> =
        flow {
            // An Exception from the repository call or the response checks becomes an Exception
            // result, so the collector sees Loading followed by Exception.
            try {
                emit(ResultData.Loading())
                val response: OrderConfirmStatusResponse =
                    dataRepository.getOrderConfirmStatus(orderConfirmStatusRequest)

                // A match on this code emits Logout instead of Success or Failed.
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // Otherwise only a non-null responseMessage marks failure.
                    emit(if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(
                        message = response.responseMessage
                    ))
                }
            } catch (e: Exception) {
                // The trace only goes to standard error; the collector gets the exception object
                // itself.
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(
            Dispatchers.IO
        )
}
