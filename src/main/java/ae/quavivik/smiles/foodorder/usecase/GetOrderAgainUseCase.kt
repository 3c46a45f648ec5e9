/*
 * Wraps dataRepository.orderAgain in a cold Flow of ResultData that runs on Dispatchers.IO. Each
 * collection emits Loading and then one of Logout, Success, Failed or Exception.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryRequest
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetOrderAgainUseCase @Inject constructor(private val dataRepository: DataRepository) {


    suspend fun getOrders(orderHistoryRequest: OrderHistoryRequest): Flow<ResultData<OrderHistoryResponse>> = flow {
        try {
            emit(ResultData.Loading())
            val response = dataRepository.orderAgain(orderHistoryRequest)

            // The safe calls allow a null response. For example, a null response fails both Logout
            // checks. It then reaches the else branch, where response?.responseMessage is null, so
            // Success wraps the null response.
            if (response?.errorCode != null && response.errorCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else if (response?.responseCode != null && response.responseCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else {
                // Emitted only when no Logout was. A non-null responseMessage yields Failed.
                emit(if (response?.responseMessage == null) ResultData.Success(response) else ResultData.Failed(message = response.responseMessage))
            }
        } catch (e: Exception) {
            // The stack trace is printed, and the exception is emitted as the final result instead
            // of reaching the collector as a throw.
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
