/*
 * Clears the abandoned cart through DataRepository and reports the outcome as a cold Flow of
 * ResultData. Nothing runs until the flow is collected. The repository call then runs on the IO
 * dispatcher, and the flow emits Loading followed by Logout, Success or Failed, or it emits
 * Exception if anything throws.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartRequest
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ClearAbandonedCartUseCase @Inject constructor(private val dataRepository: DataRepository) {
    suspend fun clearAbandonedCartFlow(
        clearAbandonedCartRequest: ClearAbandonedCartRequest
    ): Flow<ResultData<ClearAbandonedCartResponse>> {
        return flow {
            try {
                val response = dataRepository.clearAbandonedCart(clearAbandonedCartRequest)
                // Loading is emitted only after the repository call has returned, so a call that
                // throws yields Exception with no Loading before it.
                emit(ResultData.Loading())
                // The code "0000252" in either field emits Logout instead of a Success or Failed
                // result.
                if (response.errorCode == "0000252") {
                    emit(ResultData.Logout())
                } else if (response.responseCode == "0000252") {
                    emit(ResultData.Logout())
                } else {
                    // A null responseMessage counts as success. Any non-null message turns the
                    // response into Failed carrying that text.
                    val result = if (response.responseMessage == null) {
                        ResultData.Success(response)
                    } else {
                        ResultData.Failed(message = response.responseMessage)
                    }
                    emit(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResultData.Exception(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
