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
    suspend fun getOrderConfirmStatus(orderConfirmStatusRequest: OrderConfirmStatusRequest): Flow<ResultData<OrderConfirmStatusResponse>> =
        flow {
            try {
                // Loading is emitted before the repository call, so collectors see it even when
                // that call throws.
                emit(ResultData.Loading())
                val response: OrderConfirmStatusResponse =
                    dataRepository.getOrderConfirmStatus(orderConfirmStatusRequest)

                // A match on this code emits Logout but does not end the flow. Success or Failed
                // still follows, and a match in both fields emits Logout twice.
                if (response.errorCode != null) {
                    if (response.errorCode == "0000252") {
                        emit(ResultData.Logout())
                    }
                }

                if (response.responseCode != null) {
                    if (response.responseCode == "0000252") {
                        emit(ResultData.Logout())
                    }
                }


                // Only a non-null responseMessage marks failure, whatever the codes hold.
                emit(if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(
                    message = response.responseMessage
                ))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(
            Dispatchers.IO
        )
}
