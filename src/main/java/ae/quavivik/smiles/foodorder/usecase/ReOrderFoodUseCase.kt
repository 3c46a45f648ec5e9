/*
 * Exposes the reorder repository call as an invokable use case that returns a ResultData flow for
 * the caller to collect.
 */
package ae.quavivik.smiles.foodorder.usecase

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderRequest
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.network.util.provideFlowResultData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ReOrderFoodUseCase @Inject constructor(
    private val dataRepository: DataRepository
) {
    /**
     * Turning the call into ResultData states is left entirely to provideFlowResultData. This
     * class only passes the request to the repository.
     */
    suspend operator fun invoke(request: ReOrderRequest): Flow<ResultData<ReOrderResponse>> = provideFlowResultData {
        dataRepository.reOrderFood(request)
    }
}
