package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetAbandonedCartUseCase @Inject constructor(private val dataRepository: DataRepository) {


    /**
     * Runs on Dispatchers.IO through flowOn, and the collector keeps its own context. It emits
     * Loading, then one Logout, Success, Failed or Exception.
     */
    suspend fun getAbandonedCartFlow(getAbandonedCartRequest: GetAbandonedCartRequest): Flow<ResultData<GetAbandonedCartResponse>> = flow {
        try {
            val response = dataRepository.getAbandonedCart(getAbandonedCartRequest)
            emit(ResultData.Loading())
            // Either code emits Logout, and then the result below is not emitted.
            if (response.errorCode != null && response.errorCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else if (response.responseCode != null && response.responseCode.equals("0000252")) {
                emit(ResultData.Logout())
            } else {
                emit(if (response.responseMessage == null) ResultData.Success(response) else ResultData.Failed(message = response.responseMessage))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResultData.Exception(e))
        }
    }.flowOn(Dispatchers.IO)
}
